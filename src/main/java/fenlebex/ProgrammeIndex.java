/*
 * Read-only lookups over programmes grouped by channel id. Each list must be sorted by start time,
 * as the binary search in lowerBound assumes. findAiring and programmesBetween use it to land near
 * a time and then scan back up to 12 hours for programmes that began earlier and still run. EMPTY
 * has no channels and a zero window.
 */
package fenlebex;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.media3.Programme;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ProgrammeIndex {
    public static final ProgrammeIndex EMPTY = new ProgrammeIndex(MapsKt.emptyMap(), 0, 0);
    public final long windowEnd;
    public final long windowStart;
    public final Object programmesByChannel;

    public ProgrammeIndex(Map programmesByChannel, long windowStart, long windowEnd) {
        this.programmesByChannel = programmesByChannel;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    /**
     * Returns the first index whose start is not before time, or the size when there is none; e.g.
     * starts 0, 10, 20 with time 15 give 2.
     */
    public static int lowerBound(long time, List list) {
        int i = 0;
        int size = list.size() - 0;
        while (size > 0) {
            int half = size / 2;
            int mid = i + half;
            if (((Programme) list.get(mid)).startUtcMillis < time) {
                i = mid + 1;
                size -= half + 1;
            } else {
                size = half;
            }
        }
        return i;
    }

    public final int countProgrammes() {
        int i = 0;
        for (List list : (Collection<List>) ((Map) this.programmesByChannel).values()) {
            i += list.size();
        }
        return i;
    }

    /**
     * True only for a non-null id that has a non-empty list.
     */
    public final boolean hasChannel(String channelId) {
        if (channelId != null) {
            Collection collection = (List) ((Map) this.programmesByChannel).get(channelId);
            if (collection != null && !collection.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final Programme findAiring(String channelId, long time) {
        if (channelId != null) {
            List list = (List) ((Map) this.programmesByChannel).get(channelId);
            if (list == null) {
                return null;
            }
            int lowerBound = lowerBound(time, list);
            int i = lowerBound - 1;
            // Index lowerBound catches a programme starting exactly at time, and lowerBound - 1
            // the last one starting before it.
            int[] candidates = {i, lowerBound};
            for (int i2 = 0; i2 < 2; i2++) {
                int index = candidates[i2];
                Programme programme = (Programme) CollectionsKt.getOrNull(list, index);
                if (programme != null && programme.isActiveAt(time)) {
                    return programme;
                }
            }
            // 43,200,000 ms is 12 hours; the backward walk stops once a start falls before that,
            // so only programmes starting up to about 12 hours earlier are checked.
            long earliest = time - 43200000;
            while (i > 0 && ((Programme) list.get(i)).startUtcMillis >= earliest) {
                i--;
                Programme programme2 = (Programme) list.get(i);
                if (programme2.isActiveAt(time)) {
                    return programme2;
                }
            }
        }
        return null;
    }

    /**
     * Returns programmes overlapping from..to as a subList view, or an empty list when to is not
     * after from. E.g. with 10-long programmes starting at 0, 10, 20 and 30, and from 15 and to
     * 25: lowerBound is 2, the backward scan moves to 1 because its end of 20 passes 15, and the
     * forward scan stops at 30, giving the programmes at 10 and 20.
     */
    public final List programmesBetween(long from, long to, String channelId) {
        if (channelId != null) {
            List list = (List) ((Map) this.programmesByChannel).get(channelId);
            if (list != null && !list.isEmpty() && to > from) {
                long earliest = from - 43200000;
                int i = lowerBound(from, list);
                // Moves i back to each earlier programme still running at from; the scan stops
                // after the first one that starts more than 12 hours before from.
                for (int i2 = i; i2 > 0; i2--) {
                    if (((Programme) list.get(i2 - 1)).endUtcMillis > from) {
                        i = i2 - 1;
                    }
                    if (((Programme) list.get(i2 - 1)).startUtcMillis < earliest) {
                        break;
                    }
                }
                if (i < list.size()) {
                    int end = i;
                    while (end < list.size() && ((Programme) list.get(end)).startUtcMillis < to) {
                        end++;
                    }
                    if (end > i) {
                        return list.subList(i, end);
                    }
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
