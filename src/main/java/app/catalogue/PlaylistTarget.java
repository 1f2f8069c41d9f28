package app.catalogue;

/**
 * Where a failed channel looks for another link ("playlists.backupLink"): nowhere (BackupOff),
 * this playlist (SamePlaylist) or another playlist (OtherPlaylist).
 */
public interface PlaylistTarget {
    /** The value stored in the settings. */
    String key();
}
