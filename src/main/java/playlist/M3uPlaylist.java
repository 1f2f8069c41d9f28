/*
 * Value holder for a loaded M3U playlist: the channel groups and the channels, both kept as given.
 * Equality, hashing and printing compare both lists field by field.
 */
package playlist;

import app.media3.Channel;
import app.media3.ChannelGroup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** A loaded M3U playlist: its groups ("m3u-group:<group-title>") and channels in file order. */
public final class M3uPlaylist {
    public final List<ChannelGroup> groups;
    public final List<Channel> channels;

    public M3uPlaylist(List<ChannelGroup> groups, List<Channel> channels) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(channels, "channels");
        this.groups = groups;
        this.channels = channels;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof M3uPlaylist)) {
            return false;
        }
        M3uPlaylist playlist = (M3uPlaylist) other;
        // Lists are compared element by element in order. Two playlists with the same channels in
        // a different order are therefore not equal.
        return Intrinsics.areEqual(this.groups, playlist.groups) && Intrinsics.areEqual(this.channels, playlist.channels);
    }

    @Override
    public int hashCode() {
        // The order-sensitive list hashes are combined as groups times 31 plus channels, which
        // matches equals.
        return this.groups.hashCode() * 31 + this.channels.hashCode();
    }

    @Override
    public String toString() {
        return "M3uPlaylist(groups=" + this.groups + ", channels=" + this.channels + ')';
    }
}
