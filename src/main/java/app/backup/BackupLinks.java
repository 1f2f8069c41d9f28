package app.backup;

/**
 * What the guide shows of the built backup-link index: its build time (a new value tells the
 * screen to reload the index), how many channels have another link, and whether the backup
 * playlist could not be read.
 */
public final class BackupLinks {
    public final long epgTime;
    public final int linkedChannels;
    public final boolean unavailable;

    public BackupLinks(long epgTime, int linkedChannels, boolean unavailable) {
        this.epgTime = epgTime;
        this.linkedChannels = linkedChannels;
        this.unavailable = unavailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupLinks)) return false;
        BackupLinks links = (BackupLinks) other;
        return this.epgTime == links.epgTime && this.linkedChannels == links.linkedChannels && this.unavailable == links.unavailable;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.epgTime) * 31 + this.linkedChannels) * 31 + Boolean.hashCode(this.unavailable);
    }

    @Override
    public String toString() {
        return "BackupLinks(epgTime=" + this.epgTime + ", linkedChannels=" + this.linkedChannels + ", unavailable=" + this.unavailable + ")";
    }

    /** No index: nothing built, no channel with another link. */
    public static final BackupLinks EMPTY = new BackupLinks(0L, 0, false);
}
