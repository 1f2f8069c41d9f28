/*
 * One now/next row; equals and hashCode cover channel, now and next.
 */
package app.epg.ui;

import app.media3.Channel;
import app.media3.Programme;
import java.util.Objects;

/** One now/next row: a channel with its current and next programme (either may be null). */
public final class NowNextEntry {
    public final Channel channel;
    public final Programme now;
    public final Programme next;

    public NowNextEntry(Channel channel, Programme now, Programme next) {
        this.channel = channel;
        this.now = now;
        this.next = next;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowNextEntry)) {
            return false;
        }
        NowNextEntry that = (NowNextEntry) other;
        // channel is dereferenced directly, so it must be non-null; now and next compare through
        // Objects.equals, so two null programmes count as equal.
        return channel.equals(that.channel) && Objects.equals(now, that.now) && Objects.equals(next, that.next);
    }

    @Override
    public int hashCode() {
        // Null programmes hash as 0; for example, channel hash 1, now null and next hash 2 give
        // (1*31+0)*31+2 = 963.
        return (channel.hashCode() * 31 + Objects.hashCode(now)) * 31 + Objects.hashCode(next);
    }

    @Override
    public String toString() {
        return "NowNextEntry(channel=" + channel + ", now=" + now + ", next=" + next + ")";
    }
}
