/*
 * Checks the selection getters of GuideUiState under parental control. A state built with group
 * index 1 and channel index 0 or 1 must skip a locked category and an adult channel when it
 * resolves the selected group, that group's channels and the selected channel.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.catalogue.GuideData;
import app.catalogue.ParentalState;
import app.epg.ui.EmptyReason;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class GuideUiStateTest {
    /**
     * Builds a full GuideUiState through its constructor. Every value is neutral except the guide
     * data, the group and channel indexes, the parental state and the all-channels list, so only
     * those can steer the getters.
     */
    private static GuideUiState state(GuideData data, int groupIndex, int channelIndex, ParentalState parental, List all) {
        List empty = Collections.emptyList();
        return new GuideUiState(data, NavSection.Guide, BrowseLayout.Sidebar, 0, groupIndex, channelIndex, 0, 0, 0, false, null, false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0, false, null, empty, 0, 0, false, empty, empty, 0, 0, false, null, null, empty, 0, false, EmptyReason.Loading, null, false, 0, null, null, null, false, "", 0, 0, 0, null, null, parental, null, null, false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, Collections.emptyMap(), empty, empty, all, empty, empty, null, null, Collections.emptySet(), null, null);
    }

    /** A locked category group drops out of the group list, and adult channels drop out of the group's channels. */
    @Test
    public void selectedGroupSkipsLockedCategoryAndHidesAdultChannels() {
        Channel news = new Channel("n", 1, "News", null, null, Arrays.asList("b"), "http://x/n", false, false, 0);
        // Late matches News except for the first boolean after its stream URL, and Late is the
        // channel the parental state must hide.
        Channel late = new Channel("l", 2, "Late", null, null, Arrays.asList("b"), "http://x/l", true, false, 0);
        List groups = Arrays.asList(new ChannelGroup("all", "All", ChannelGroupKind.AllChannels),
                new ChannelGroup("a", "Sport", ChannelGroupKind.Category),
                new ChannelGroup("b", "Info", ChannelGroupKind.Category));
        // An empty GuideData supplies the default phase, epg and epg phase that are reused just
        // below.
        GuideData empty = new GuideData(null, null, null, 0x3400);
        GuideData data = new GuideData(empty.phase, "", null, groups, Collections.singletonMap("b", Arrays.asList(news, late)),
                empty.epg, empty.epgPhase, 0, null, null, Collections.emptySet(), 0L, Collections.emptySet(),
                Collections.emptySet(), Collections.emptyList(), null);
        // Category "a" (Sport) is the locked one.
        ParentalState parental = new ParentalState(true, new HashSet<>(Arrays.asList("a")), false, true);

        // In the raw list, index 1 would be Sport. With Sport removed the list reads All, Info, so
        // index 1 lands on Info, whose channels shrink to News alone.
        GuideUiState first = state(data, 1, 0, parental, Arrays.asList(news, late));
        assertEquals("b", first.getSelectedGroup().id);
        assertEquals(Arrays.asList(news), first.getSelectedGroupChannels());
        assertEquals(news, first.getSelectedChannel());
        // Channel index 1 is past the single channel left, so the getter returns no channel rather
        // than Late.
        assertNull(state(data, 1, 1, parental, Arrays.asList(news, late)).getSelectedChannel());
    }
}
