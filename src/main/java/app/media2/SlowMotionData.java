/*
 * Metadata entry wrapping a list of slow-motion segments, checked once at construction. Equality,
 * hashing and text all delegate to the list.
 */
package app.media2;

import java.util.ArrayList;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;

public final class SlowMotionData implements Metadata.Entry {
    public final ArrayList segments;

    /**
     * The list reference is stored as given, so the check covers only its contents at this moment.
     */
    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        // segments must be ordered and must not overlap
        boolean overlapping = false;
        if (!arrayList.isEmpty()) {
            long previousEnd = ((SlowMotionSegment) arrayList.get(0)).endTimeMs;
            for (int i = 1; i < arrayList.size(); i++) {
                SlowMotionSegment slowMotionSegment = (SlowMotionSegment) arrayList.get(i);
                // Segments that touch are allowed: an end of 200 followed by a start of 200
                // passes, while a start of 199 sets the flag. A list with zero or one element
                // skips the loop.
                if (slowMotionSegment.startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = slowMotionSegment.endTimeMs;
            }
        }
        // Assertions.checkArgument throws IllegalArgumentException when the flag is set.
        Assertions.checkArgument(!overlapping);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    public final int hashCode() {
        return this.segments.hashCode();
    }

    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
