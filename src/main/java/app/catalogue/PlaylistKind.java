package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Which configured playlist is in use ("playlists.kind", default Portal): the M3U playlist, or the
 * first or second Xtream portal. Not the editor's app.playlist.PlaylistKind. Stored by name(); the
 * texts are what the viewer reads.
 */
public enum PlaylistKind {
    M3u("M3U", "Channels from the M3U link"),
    Portal("Portal", "Channels from the first Xtream portal"),
    Portal2("Portal 2", "Channels from the second Xtream portal");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<PlaylistKind> options = EnumEntriesKt.enumEntries(values());

    /** Shown when the playlist has neither a label nor a host. */
    public final String fallbackName;
    public final String label;
    public final String description;

    PlaylistKind(String label, String description) {
        this.fallbackName = label;
        this.label = label;
        this.description = description;
    }
}
