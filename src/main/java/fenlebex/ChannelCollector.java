/*
 * Callback handed to the XMLTV parser that receives each parsed Programme and keeps only those
 * whose channel id is in the index's ambiguousKeys set. For each kept one, it adds the id to the
 * shared seenChannelIds set and appends a re-keyed copy to the shared collected list. The loader
 * reads both after parsing to decide which channels matched and which programmes to return.
 */
package fenlebex;

import kotlin.Unit;

import app.media3.Programme;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChannelCollector implements Function1 {
    public final ChannelIndex index;
    public final HashSet seenChannelIds;
    public final ArrayList collected;
    public final FenleBexSource source;
    public final FenleBexFeed feed;


    public ChannelCollector(ChannelIndex channelIndex, HashSet hashSet, ArrayList arrayList, FenleBexSource fenleBexSource, FenleBexFeed fenleBexFeed) {
        this.index = channelIndex;
        this.seenChannelIds = hashSet;
        this.collected = arrayList;
        this.source = fenleBexSource;
        this.feed = fenleBexFeed;
    }

    @Override
    public Object invoke(Object obj) {
        Programme programme = (Programme) obj;
        if (this.index.ambiguousKeys.contains(programme.channelId)) {
            this.seenChannelIds.add(programme.channelId);
            List list = FenleBexSource.FEEDS;
            // The id becomes "2nd:<country>:<feed id>", e.g. country GB and feed id X give
            // "2nd:GB:X". The loader builds the same string for matched channels, so the two line
            // up.
            String channelId = "2nd:" + this.feed.country + ":" + programme.channelId;
            collected.add(new Programme(programme.startUtcMillis, programme.endUtcMillis, channelId, programme.title, programme.description));
        }
        return Unit.INSTANCE;
    }
}
