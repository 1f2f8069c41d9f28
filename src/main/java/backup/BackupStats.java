/*
 * Immutable value with the counts behind a built backup-link index; all five fields take part in
 * equality, hashing and text form, so two builds with identical counts but different timestamps
 * never compare equal.
 */
package backup;

/**
 * Counts of a built backup-link index: lines written, lines with siblings, lines with an
 * alternate, the build time, and whether the backup playlist could not be read.
 */
public final class BackupStats {
    public final int lines;
    public final int withSiblings;
    public final int withAlternates;
    public final long timestamp;
    public final boolean backupUnavailable;

    /**
     * No range checks are made: the counts, timestamp and flag are stored exactly as passed.
     */
    public BackupStats(int lines, int withSiblings, int withAlternates, long timestamp, boolean backupUnavailable) {
        this.lines = lines;
        this.withSiblings = withSiblings;
        this.withAlternates = withAlternates;
        this.timestamp = timestamp;
        this.backupUnavailable = backupUnavailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupStats)) return false;
        BackupStats stats = (BackupStats) other;
        return this.lines == stats.lines && this.withSiblings == stats.withSiblings && this.withAlternates == stats.withAlternates
                && this.timestamp == stats.timestamp && this.backupUnavailable == stats.backupUnavailable;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order with factor 31, using Long.hashCode and
        // Boolean.hashCode for the last two; int overflow simply wraps.
        int hash = ((this.lines * 31 + this.withSiblings) * 31 + this.withAlternates) * 31;
        return (hash + Long.hashCode(this.timestamp)) * 31 + Boolean.hashCode(this.backupUnavailable);
    }

    @Override
    public String toString() {
        return "BackupStats(lines=" + this.lines + ", withSiblings=" + this.withSiblings + ", withAlternates=" + this.withAlternates
                + ", timestamp=" + this.timestamp + ", backupUnavailable=" + this.backupUnavailable + ")";
    }
}
