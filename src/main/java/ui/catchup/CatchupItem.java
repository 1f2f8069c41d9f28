/*
 * Value object pairing a Channel with a Programme, equal when both parts are equal.
 */
package ui.catchup;

import app.media3.Channel;
import app.media3.Programme;

public final class CatchupItem {
    public final Channel channel;
    public final Programme programme;

    public CatchupItem(Channel channel, Programme programme) {
        this.channel = channel;
        this.programme = programme;
    }

    /**
     * Both fields are compared through Intrinsics.areEqual, which accepts nulls on either side.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CatchupItem)) {
            return false;
        }

        CatchupItem catchupItem = (CatchupItem) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.channel, catchupItem.channel) && kotlin.jvm.internal.Intrinsics.areEqual(this.programme, catchupItem.programme);
    }

    /**
     * Computed as channel.hashCode() * 31 + programme.hashCode(); both fields are dereferenced, so
     * hashing needs both to be non-null even though equals accepts nulls.
     */
    @Override
    public final int hashCode() {
        return this.programme.hashCode() + (this.channel.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CatchupItem(channel=" + this.channel + ", programme=" + this.programme + ")";
    }
}
