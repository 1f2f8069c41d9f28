/*
 * Checks SampleSource, which supplies built-in channels and a generated guide. It must give eight
 * channels in two categories and a programme on air now for each channel's guide id. loadPrograms
 * sends programmes through a ProgrammeWindowFilter into a ProgrammeAccumulator for a two-hour
 * window centred on now. The filter's counter must equal the number of programmes in the built
 * index.
 */
package app.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.catalogue.ProgrammeWindowFilter;
import app.guide.ProgrammeAccumulator;
import app.media3.Channel;
import app.media3.ChannelGroup;
import fenlebex.ProgrammeIndex;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

/** With nothing configured the app plays the built-in sample streams with a generated guide. */
public class SampleSourceTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sampleStreamsWithAGuideAroundNow() {
        SampleSource source = new SampleSource();
        List<Channel> channels = (List<Channel>) source.getChannels(null);
        List<ChannelGroup> groups = (List<ChannelGroup>) source.getCategories(null);

        assertEquals(8, channels.size());
        Channel sintel = channels.get(2);
        // The third channel has id and guide id "sample-2" but provider number 3, and it belongs
        // to the clips category.
        assertEquals(Arrays.asList("sample-2", 3, "Sintel", "sample-2", Arrays.asList("sample-clips")),
                Arrays.asList(sintel.id, sintel.providerNumber, sintel.name, sintel.epgChannelId, sintel.categoryIds));
        assertEquals(Arrays.asList("sample-clips", "sample-live"), Arrays.asList(groups.get(0).id, groups.get(1).id));

        long now = System.currentTimeMillis();
        ProgrammeAccumulator accumulator = new ProgrammeAccumulator(now - 3600_000L, now + 3600_000L);
        // The filter adds to this counter. The last assertion requires it to equal the index's
        // programme count, so every programme the filter counts must reach the index.
        Ref.IntRef kept = new Ref.IntRef();
        source.loadPrograms(new ProgrammeWindowFilter(null, now - 3600_000L, now + 3600_000L, accumulator, kept), null);
        ProgrammeIndex index = accumulator.build();
        // Every sample channel has a programme on air now, under its own guide id.
        for (Channel channel : channels) {
            // The channel id is the assertion message, so a failure names the channel without a
            // programme now.
            assertNotNull(channel.id, index.findAiring(channel.epgChannelId, now));
        }
        assertEquals(index.countProgrammes(), kept.element);
    }
}
