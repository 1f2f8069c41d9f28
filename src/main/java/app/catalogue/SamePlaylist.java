/*
 * Every SamePlaylist object is equal to every other and shares one fixed hash, so even a second
 * instance behaves like INSTANCE.
 */
package app.catalogue;

/** The playlist target that stays on the current playlist. */
public final class SamePlaylist implements PlaylistTarget {
    public static final SamePlaylist INSTANCE = new SamePlaylist();

    @Override
    public String key() { return "Same"; }

    @Override
    public String toString() { return "SamePlaylist"; }

    /**
     * A constant hash stays consistent with equals, which accepts any SamePlaylist.
     */
    @Override
    public int hashCode() { return -271609388; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        return obj instanceof SamePlaylist;
    }
}
