/*
 * Pairs one parsed channel with the group-title it was listed under, as produced for each #EXTINF
 * and URL pair. Equality, hashing and printing use both fields.
 */
package playlist;

import app.media3.Channel;

import kotlin.jvm.internal.Intrinsics;

/** One playlist line: the channel and the group-title it was listed under. */
public final class M3uEntry {
    public final Channel channel;
    public final String group;

    public M3uEntry(Channel channel, String group) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(group, "group");
        this.channel = channel;
        this.group = group;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof M3uEntry)) {
            return false;
        }
        M3uEntry entry = (M3uEntry) other;
        // The group takes part in equality, so the same channel listed under two groups gives two
        // distinct entries.
        return Intrinsics.areEqual(this.channel, entry.channel) && Intrinsics.areEqual(this.group, entry.group);
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as channel times 31 plus group, which matches equals.
        return this.channel.hashCode() * 31 + this.group.hashCode();
    }

    @Override
    public String toString() {
        return "M3uEntry(channel=" + this.channel + ", group=" + this.group + ')';
    }
}
