/*
 * Pairs the text lines of a built backup-link index with the BackupStats that describe them;
 * equality and hashing cover both, through the list's and the stats' own equals.
 */
package backup;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** The lines of a backup-link index (header first) and their counts. */
public final class BackupPayload {
    public final List<String> lines;
    public final BackupStats stats;

    /**
     * Neither argument may be null; the list is stored as passed, not copied, so later changes
     * through another reference show here.
     */
    public BackupPayload(List<String> lines, BackupStats stats) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        Intrinsics.checkNotNullParameter(stats, "stats");
        this.lines = lines;
        this.stats = stats;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupPayload)) return false;
        BackupPayload payload = (BackupPayload) other;
        return this.lines.equals(payload.lines) && this.stats.equals(payload.stats);
    }

    @Override
    public int hashCode() {
        return this.stats.hashCode() + (this.lines.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "BackupPayload(lines=" + this.lines + ", stats=" + this.stats + ")";
    }
}
