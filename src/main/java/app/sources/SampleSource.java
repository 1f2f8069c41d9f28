/*
 * Serves a fixed seed list as a complete program source, with guide data generated in memory.
 * getChannels and loadPrograms walk the seeds in the same order, so seed index i becomes channel
 * id "sample-i" in both, which ties the generated programmes to their channels. Programme times
 * are anchored to the wall clock at each call, so repeated calls shift the whole schedule.
 */
package app.sources;

import app.catalogue.ProgrammeWindowFilter;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Programme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * SampleSource — a fixed set of internet-hosted test streams, used as the
 * last fallback when no provider is configured.
 *
 * These are NOT IPTV streams. They are sample clips (Big Buck Bunny,
 * Tears of Steel, Sintel) plus a few HLS reference test streams, with
 * generated programme guide data.
 */
public final class SampleSource implements ProgramSource {

    /**
     * Order matters: a seed's position fixes its channel id, its channel number and its schedule
     * offset, and its group string must match an id returned by getCategories.
     */
    public final List<Seed> seeds = CollectionsKt.listOf(new Seed[]{
            new Seed("Big Buck Bunny", "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8", "sample-clips"),
            new Seed("Tears of Steel", "https://test-streams.mux.dev/test_001/stream.m3u8", "sample-clips"),
            new Seed("Sintel", "https://bitdash-a.akamaihd.net/content/sintel/hls/playlist.m3u8", "sample-clips"),
            new Seed("Apple Basic 16x9", "https://devstreaming-cdn.apple.com/videos/streaming/examples/img_bipbop_adv_example_fmp4/master.m3u8", "sample-clips"),
            new Seed("Akamai Bitrate Test", "https://cph-p2p-msl.akamaized.net/hls/live/2000341/test/master.m3u8", "sample-live"),
            new Seed("Mux Low Latency", "https://test-streams.mux.dev/pts_shift/master.m3u8", "sample-live"),
            new Seed("Colour Bars", "https://test-streams.mux.dev/x36xhzz/url_0/193039199_mp4_h264_aac_hd_7.m3u8", "sample-live"),
            new Seed("Advanced Stream", "https://devstreaming-cdn.apple.com/videos/streaming/examples/bipbop_16x9/bipbop_16x9_variant.m3u8", "sample-live")
    });

    @Override
    public final Object getChannels(Continuation continuation) {
        Iterable<Seed> iterable = this.seeds;
        // The list is presized to the seed count; collectionSizeOrDefault uses 10 only for
        // iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object next : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Seed seed = (Seed) next;
            // The id suffix is 0-based and the number (i2) is 1-based, so the first seed gives id
            // "sample-0" with number 1; the same id string fills two arguments.
            arrayList.add(new Channel(
                    "sample-" + i,
                    i2,
                    seed.name,
                    null,
                    "sample-" + i,
                    CollectionsKt.listOf(seed.group),
                    seed.url
            ));
            i = i2;
        }
        return arrayList;
    }

    @Override
    public final Object loadPrograms(ProgrammeWindowFilter windowFilter, Continuation continuation) {
        long now = System.currentTimeMillis();
        long windowEnd = now + TimeUnit.DAYS.toMillis(1);
        int[] durations = {30, 45, 60, 90};
        long slot = TimeUnit.MINUTES.toMillis(15);
        long start;
        int channelIdx = 0;
        for (Object obj : this.seeds) {
            int i2 = channelIdx + 1;
            if (channelIdx < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Seed seed = (Seed) obj;
            String channelId = "sample-" + channelIdx;
            // Walk from a day ago to a day ahead, each channel offset by 15 minutes;
            // programme lengths rotate through the durations
            start = now - TimeUnit.DAYS.toMillis(1) + (channelIdx * slot);
            int episode = 1;
            // For seed 1, the first programme starts a day ago plus 15 minutes and lasts
            // durations[1] = 45 minutes, then 60, 90, 30 and so on. Programmes run back to back,
            // and the last can end past windowEnd because only its start is checked.
            while (start < windowEnd) {
                int dur = durations[channelIdx % durations.length];
                long end = start + TimeUnit.MINUTES.toMillis(dur);
                Programme programme = new Programme(
                        start,
                        end,
                        channelId,
                        seed.name + " \u2014 episode " + episode,
                        "Generated sample programme " + episode + " on " + seed.name
                                + ", running " + dur + " minutes. "
                                + "Replaced by real XMLTV data once a portal is reachable."
                );
                // Each programme goes to the filter as soon as it is built; nothing is collected,
                // and the method returns only Unit.
                windowFilter.invoke(programme);
                start = end;
                // This increment only rotates the duration, because channelId was fixed before the
                // loop.
                channelIdx++;
                episode++;
            }
            // This restores the seed index, so the next seed's id and offset are not skewed by how
            // many programmes this seed produced.
            channelIdx = i2;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "Sample streams";
    }

    @Override
    public final Object getCategories(Continuation continuation) {
        // These ids equal the seeds' group strings, so each channel's single-group list points at
        // one of these two categories.
        return CollectionsKt.listOf(new ChannelGroup[]{
                new ChannelGroup("sample-clips", "|DEMO| \u272a CLIPS"),
                new ChannelGroup("sample-live", "|DEMO| \u272a LIVE TEST")
        });
    }
}
