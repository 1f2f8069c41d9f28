/*
 * Coroutine body that matches the app's channels against each feed in turn and gathers their
 * programmes. For each feed it builds a ChannelIndex from the channels not yet matched and streams
 * the feed through XMLTVParser with a CutoffMapper, the index's offer method and a
 * ChannelCollector. It then maps each matched channel id to its "2nd:<country>:<feed id>" guide id
 * and removes those channels before the next feed, so an earlier feed wins. A failed feed has its
 * programmes rolled back and is logged and counted, while cancellation is rethrown.
 */
package fenlebex;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.CloseableKt;

import kotlin.jvm.functions.Function2;

import app.media3.Channel;

import app.xmltv.XMLTVParser;

import kotlin.jvm.internal.Intrinsics;

import java.io.FilterInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import link.BoundFunction;

public final class FenleBexLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList channels;
    public final List feeds;
    public final FenleBexSource source;
    public final long windowStart;
    public final long windowEnd;
    /**
     * Passed on to CutoffMapper; the report's elapsed time uses its own clock reading taken at the
     * start of invokeSuspend.
     */
    public final long nowMillis;
    public final long fallbackMillis;
    public Object scope;

    public FenleBexLoader(ArrayList channels, List feeds, FenleBexSource source, long windowStart, long windowEnd, long nowMillis, long fallbackMillis, Continuation continuation) {
        super(2, continuation);
        this.channels = channels;
        this.feeds = feeds;
        this.source = source;
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.nowMillis = nowMillis;
        this.fallbackMillis = fallbackMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and runs it at once.
        return ((FenleBexLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies every constructor value into the new instance, since each run works on its own
        // object.
        long now = this.nowMillis;
        long fallback = this.fallbackMillis;
        FenleBexLoader fenleBexLoader = new FenleBexLoader(this.channels, this.feeds, this.source, this.windowStart, this.windowEnd, now, fallback, continuation);
        fenleBexLoader.scope = obj;
        return fenleBexLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FenleBexSource source = this.source;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        long currentTimeMillis = System.currentTimeMillis();
        // Shared with every feed's ChannelCollector; it ends up holding the re-keyed programmes of
        // the feeds that succeeded.
        ArrayList arrayList = new ArrayList(8192);
        // Maps an app channel id to its "2nd:" guide id; each id is written at most once, because
        // matched channels leave remaining.
        HashMap hashMap = new HashMap();
        // Shrinks after each feed that matches; once it is empty, the rest of the feeds are not
        // fetched.
        ArrayList remaining = this.channels;
        int ambiguousTotal = 0;
        int feedsRead = 0;
        int failures = 0;
        for (FenleBexFeed feed : (List<FenleBexFeed>) feeds) {
            if (remaining.isEmpty()) {
                break;
            }
            ChannelIndex index = new ChannelIndex(remaining, feed.tags);
            HashMap map = index.keyedChannels;
            // A feed with no channel to match is never downloaded.
            if (!map.isEmpty()) {
                // Programme count before this feed, used to drop this feed's programmes if it
                // fails.
                int size = arrayList.size();
                // Filled by the ChannelCollector with the feed channel ids that produced at least
                // one kept programme.
                HashSet channelIds = new HashSet();
                Object result;
                try {
                    FilterInputStream inputStream = FenleBexSource.openGuideStream(source, feed.url);
                    try {
                        result = XMLTVParser.parse(inputStream, index.ambiguousKeys, this.windowStart, this.windowEnd, new CutoffMapper(index, this.nowMillis, this.fallbackMillis), new BoundFunction(2, index, ChannelIndex.class, "offer", "offer(Ljava/lang/String;Ljava/util/List;)V", 0, 0, 2), new ChannelCollector(index, channelIds, arrayList, source, feed));
                    } catch (Throwable th) {
                        // Closes the stream, attaching any close error to th, and rethrows th.
                        try { throw th; } 
                        finally { CloseableKt.closeFinally(inputStream, th); }
                    }
                    inputStream.close();
                } catch (Throwable t) {
                    // Any failure from the download, the parse or the close is kept as a failure
                    // value instead of ending the loop.
                    result = ResultKt.createFailure(t);
                }
                // Counted even when the feed fails.
                ambiguousTotal += index.ambiguousCount;
                Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                // Cancellation is rethrown; any other failure is counted below.
                if (exception instanceof CancellationException) {
                    throw (CancellationException) exception;
                }
                if (exception != null) {
                    failures++;
                    // E.g. with 100 programmes before the feed and 130 now, entries 100 to 129 are
                    // cleared, since a failing feed may already have added some.
                    int added = arrayList.size();
                    if (added > size) {
                        arrayList.subList(size, added).clear();
                    }
                    Log.w("FenleBex", "Second guide: " + feed.country + " failed", exception);
                }
                if (!(result instanceof Result.Failure)) {
                    feedsRead++;
                    // Maps each app channel id to the feed channel id of its alias, through the
                    // key both share in keyedChannels.
                    HashMap nameToId = new HashMap<>(index.channelAliases.size() * 2);
                    for (Map.Entry entry : (Set<Map.Entry>) index.channelAliases.entrySet()) {
                        String key = (String) entry.getKey();
                        String nameKey = (String) entry.getValue();
                        List byName = (List) map.get(key);
                        if (byName == null) {
                            byName = CollectionsKt.emptyList();
                        }
                        for (Channel channel : (List<Channel>) byName) {
                            nameToId.put(channel.id, nameKey);
                        }
                    }
                    LinkedHashMap matchedNames = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) nameToId.entrySet()) {
                        // Keeps only channels whose feed id actually produced programmes, so a
                        // channel never points at an empty guide.
                        if (channelIds.contains((String) entry.getValue())) {
                            matchedNames.put(entry.getKey(), entry.getValue());
                        }
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) matchedNames.entrySet()) {
                        String tvChannelId = (String) entry.getKey();
                        String rawChannelId = (String) entry.getValue();
                        // Uses the same id form that ChannelCollector gave the programmes, so the
                        // channel resolves to them.
                        hashMap.put(tvChannelId, "2nd:" + feed.country + ":" + rawChannelId);
                    }
                    Log.i("FenleBex", "Second guide: " + feed.country + " matched " + matchedNames.size() + " channels, " + (arrayList.size() - size) + " programmes, " + index.ambiguousCount + " names too ambiguous to use");
                    if (!matchedNames.isEmpty()) {
                        // Matched channels are left out of later feeds' indexes.
                        Set matchedIds = matchedNames.keySet();
                        ArrayList remainingChannels = new ArrayList();
                        for (Object obj3 : remaining) {
                            if (!matchedIds.contains(((Channel) obj3).id)) {
                                remainingChannels.add(obj3);
                            }
                        }
                        remaining = remainingChannels;
                    }
                }
            }
        }
        int channelCount = hashMap.size();
        Collection values = hashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterable iterable = (Iterable) values;
        // Distinct guide ids across all matched channels
        HashSet distinctGuides = new HashSet(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 12)));
        CollectionsKt.toCollection(iterable, distinctGuides);
        int guideCount = distinctGuides.size();
        int programmeCount = arrayList.size();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        return new MatchResult(arrayList, hashMap, new FenleBexReport(channelCount, guideCount, programmeCount, ambiguousTotal, feedsRead, failures, elapsed));
    }
}
