/*
 * Wraps one matching Channel as a search result row, with equality and hash taken from that
 * channel.
 */
package app.search;

import app.media3.Channel;
import kotlin.jvm.internal.Intrinsics;

/** A matching channel among the search results. */
public final class ChannelRow {
    public final Channel channel;

    public ChannelRow(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChannelRow)) return false;
        // Two rows are equal exactly when their channels are equal by Channel.equals, and hashCode
        // follows channel.hashCode.
        return Intrinsics.areEqual(this.channel, ((ChannelRow) other).channel);
    }

    @Override
    public int hashCode() {
        return this.channel.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelRow(channel=" + this.channel + ")";
    }
}
