/*
 * Immutable value holding the channel digits typed so far and the uptime of the last digit press.
 * Equality and hashing cover both fields, so the same digits typed at different times give unequal
 * entries.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

/** An in-progress channel number entry: the digits typed so far, and the uptime of the most recent digit press. */
public final class ChannelEntry {
    /**
     * Shared starting value with no digits and a press time of zero; isEmpty returns true for it.
     */
    public static final ChannelEntry EMPTY = new ChannelEntry("", 0L);
    public final String digits;
    public final long lastPressUptimeMillis;

    public ChannelEntry(String digits, long lastPressUptimeMillis) {
        this.digits = digits;
        this.lastPressUptimeMillis = lastPressUptimeMillis;
    }

    public final boolean isEmpty() {
        return this.digits.length() == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelEntry)) {
            return false;
        }
        ChannelEntry channelEntry = (ChannelEntry) obj;
        return Intrinsics.areEqual(this.digits, channelEntry.digits) && this.lastPressUptimeMillis == channelEntry.lastPressUptimeMillis;
    }

    @Override
    public final int hashCode() {
        int digitsHash = this.digits.hashCode();
        long lastPress = this.lastPressUptimeMillis;
        // Worked example: digits "7" (String hash 55) with lastPressUptimeMillis 1000
        // (Long.hashCode 1000) gives 1000 + 55 * 31 = 2705, while EMPTY hashes to 0.
        return Long.hashCode(lastPress) + (digitsHash * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChannelEntry(digits=");
        sb.append(this.digits);
        sb.append(", lastPressUptimeMillis=");
        sb.append(this.lastPressUptimeMillis);
        sb.append(")");
        return sb.toString();
    }
}
