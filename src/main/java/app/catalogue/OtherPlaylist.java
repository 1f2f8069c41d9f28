/*
 * A PlaylistTarget that names a playlist by its PlaylistKind. Two instances are equal exactly when
 * their kinds are the same reference.
 */
package app.catalogue;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;

/** A playlist target of a given kind. */
public final class OtherPlaylist implements PlaylistTarget {
    public final PlaylistKind kind;

    public OtherPlaylist(PlaylistKind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
    }

    @Override
    public String key() { return StringFormat.concat("Playlist:" , kind.name()); }

    @Override
    public String toString() { return "Other(kind=" + this.kind + ")"; }

    /**
     * Hashes only kind, matching equals, which compares nothing else.
     */
    @Override
    public int hashCode() { return this.kind.hashCode(); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OtherPlaylist)) return false;
        OtherPlaylist other = (OtherPlaylist) o;
        return this.kind == other.kind;
    }
}
