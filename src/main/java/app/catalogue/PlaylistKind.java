package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Which configured playlist is in use ("playlists.kind", default Portal): the M3U playlist, or the
 * first or second Xtream portal. Not the editor's app.playlist.PlaylistKind. Stored by name(); the
 * texts are the constant's name.
 */
public enum PlaylistKind {
    M3u,
    Portal,
    Portal2;

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<PlaylistKind> options = EnumEntriesKt.enumEntries(values());

    /** Shown when the playlist has neither a label nor a host. */
    public final String fallbackName = name();
    public final String label = name();
    public final String description = name();
}
