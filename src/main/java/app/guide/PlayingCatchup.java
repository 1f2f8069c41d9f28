/*
 * Value holder pairing a channel with a programme, compared by content so two instances built from
 * equal parts count as the same.
 */
package app.guide;

import app.media3.Channel;
import app.media3.Programme;
import kotlin.jvm.internal.Intrinsics;

public final class PlayingCatchup {
    public final Channel channel;
    public final Programme programme;

    public PlayingCatchup(Channel channel, Programme programme) {
        this.channel = channel;
        this.programme = programme;
    }

    public final Programme getProgramme() {
        return programme;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayingCatchup)) {
            return false;
        }
        PlayingCatchup that = (PlayingCatchup) other;
        // areEqual tolerates null fields, but hashCode below calls hashCode on both directly and
        // throws on null.
        if (!Intrinsics.areEqual(channel, that.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(programme, that.programme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: channel hash 2 and programme hash 5 give 2 × 31 + 5 = 67.
        int result = channel.hashCode() * 31;
        return programme.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlayingCatchup(channel=" + channel + ", programme=" + programme + ")";
    }
}
