/*
 * Immutable time span in milliseconds with a speed divisor, used as an element of a slow-motion
 * list. The constructor rejects spans whose start is not before their end. Equality and hashing
 * cover all three fields.
 */
package app.media2;

import java.util.Locale;
import java.util.Objects;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SlowMotionSegment {
    public final long endTimeMs;
    public final int speedDivisor;
    public final long startTimeMs;

    /**
     * The start must be strictly before the end. A zero-length segment such as 100 to 100 fails
     * the check passed to Assertions.checkArgument.
     */
    public SlowMotionSegment(int speedDivisor, long startTimeMs, long endTimeMs) {
        Assertions.checkArgument(startTimeMs < endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        // speedDivisor is stored without any check, so zero or negative values are kept as passed.
        this.speedDivisor = speedDivisor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SlowMotionSegment.class == obj.getClass()) {
            SlowMotionSegment slowMotionSegment = (SlowMotionSegment) obj;
            // Two segments are equal only if start, end and divisor all match; identical spans
            // with different divisors differ.
            return this.startTimeMs == slowMotionSegment.startTimeMs && this.endTimeMs == slowMotionSegment.endTimeMs && this.speedDivisor == slowMotionSegment.speedDivisor;
        }
        return false;
    }

    public final int hashCode() {
        // Objects.hash boxes the three values and combines them in this order, over the same
        // fields equals compares, so equal segments hash alike.
        return Objects.hash(Long.valueOf(this.startTimeMs), Long.valueOf(this.endTimeMs), Integer.valueOf(this.speedDivisor));
    }

    public final String toString() {
        String str = Util.DEVICE_DEBUG_INFO;
        Locale locale = Locale.US;
        // This text appears inside the enclosing list's toString when a slow-motion entry is
        // printed.
        return "Segment: startTimeMs=" + this.startTimeMs + ", endTimeMs=" + this.endTimeMs + ", speedDivisor=" + this.speedDivisor;
    }
}
