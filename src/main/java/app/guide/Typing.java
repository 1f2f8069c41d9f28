/*
 * Wraps the ChannelEntry being typed. Equality and hashing delegate to the entry, so two Typing
 * values match only when both their digits and their last-press times match.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

/** User is typing a channel number. */
public final class Typing {
    public final ChannelEntry entry;

    public Typing(ChannelEntry channelEntry) {
        // There is no null check here; hashCode dereferences entry, so callers must pass a
        // non-null entry.
        this.entry = channelEntry;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Typing) && Intrinsics.areEqual(this.entry, ((Typing) obj).entry);
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Typing(entry=");
        sb.append(this.entry);
        sb.append(")");
        return sb.toString();
    }
}
