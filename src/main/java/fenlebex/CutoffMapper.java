/*
 * Function handed to the XMLTV parser that maps a feed channel id to a cutoff timestamp. On the
 * first call it builds, for each alias in the index, the earliest nowMillis minus archive length
 * among the channels under that alias's key. It caps each value at fallbackMillis and caches the
 * map in the index's latestByChannel, which later calls reuse. Ids with no entry, including those
 * whose channels have no archive, get fallbackMillis.
 */
package fenlebex;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import app.media3.Channel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CutoffMapper implements Function1 {
    public final ChannelIndex index;
    public final long nowMillis;
    public final long fallbackMillis;

    public CutoffMapper(ChannelIndex index, long nowMillis, long fallbackMillis) {
        this.index = index;
        this.nowMillis = nowMillis;
        this.fallbackMillis = fallbackMillis;
    }

    @Override
    public final Object invoke(Object obj) {
        String feedChannelId = (String) obj;
        Intrinsics.checkNotNullParameter(feedChannelId, "feedChannelId");
        ChannelIndex channelIndex = this.index;
        Map map = channelIndex.latestByChannel;
        long fallback = this.fallbackMillis;
        // The cache is built once, so changes to channelAliases after the first call do not alter
        // it.
        if (map == null) {
            HashMap hashMap = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) channelIndex.channelAliases.entrySet()) {
                String key = (String) entry.getKey();
                String feedId = (String) entry.getValue();
                List list = (List) channelIndex.keyedChannels.get(key);
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    long archiveMillis = ((Channel) it.next()).getArchiveMillis();
                    // Channels without a positive archive length add nothing.
                    if (archiveMillis > 0) {
                        long cutoff = this.nowMillis - archiveMillis;
                        Long l = (Long) hashMap.get(feedId);
                        // Keeps the smallest cutoff, that is the longest archive: with nowMillis
                        // 10,000,000 and archives of 3,600,000 and 7,200,000, the cutoffs are
                        // 6,400,000 and 2,800,000, and 2,800,000 is kept.
                        if (l == null || cutoff < l.longValue()) {
                            hashMap.put(feedId, Long.valueOf(cutoff));
                        }
                    }
                }
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(hashMap.size()));
            for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                // After the cap a result is never later than fallbackMillis: with fallback
                // 5,000,000 the 2,800,000 above stays, while a lone 6,400,000 would become
                // 5,000,000.
                linkedHashMap.put(entry2.getKey(), Long.valueOf(Math.min(((Number) entry2.getValue()).longValue(), fallback)));
            }
            channelIndex.latestByChannel = linkedHashMap;
            map = linkedHashMap;
        }
        Long l2 = (Long) map.get(feedChannelId);
        return l2 != null ? l2.longValue() : fallback;
    }
}
