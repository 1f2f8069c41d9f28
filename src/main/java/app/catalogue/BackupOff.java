package app.catalogue;

/** The playlist target that tries no other link; the default. */
public final class BackupOff implements PlaylistTarget {
    public static final BackupOff INSTANCE = new BackupOff();

    /** Any value other than "Same" and "Playlist:..." reads back as this target. */
    @Override
    public String key() { return "Off"; }

    @Override
    public String toString() { return "BackupOff"; }

    @Override
    public int hashCode() { return -935661523; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof BackupOff;
    }
}
