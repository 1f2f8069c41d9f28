/*
 * Checks two GuideUiState members by calling them by name through ReferenceAdapter:
 * catalogueProgressFor, the poster progress fraction, and channelCountFor, a group's channel
 * count. Each test builds a state whose fields are empty, zero or false except the section, guide
 * data, parental state, progress map and all-channels list. Those are the inputs the members read,
 * so each assertion traces back to values set in the test itself.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import app.catalogue.GuideData;
import app.catalogue.MediaKind;
import app.catalogue.MyListEntry;
import app.catalogue.ParentalState;
import app.epg.ui.EmptyReason;
import app.guide.BrowseLayout;
import app.guide.GuideUiState;
import app.guide.NavSection;
import app.guide.OsdRow;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.ChannelGroupKind;
import app.media3.Movie;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import watchprogress.WatchProgressEntity;

public class ReferenceAdapterTest {
    private static GuideUiState state(NavSection section, GuideData data, ParentalState parental, Map progress, List all) {
        List empty = Collections.emptyList();
        // Fields not passed in are empty lists, zero, false, null or fixed values such as
        // BrowseLayout.Sidebar and OsdRow.Progress, so the members under test see only the given
        // inputs.
        return new GuideUiState(data, section, BrowseLayout.Sidebar, 0, 0, 0, 0, 0, 0, false, null, false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0, false, null, empty, 0, 0, false, empty, empty, 0, 0, false, null, null, empty, 0, false, EmptyReason.Loading, null, false, 0, null, null, null, false, "", 0, 0, 0, null, null, parental, null, null, false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, progress, empty, empty, all, empty, empty, null, null, Collections.emptySet(), null, null);
    }

    private static Object call(GuideUiState s, String name, int kind, Object arg) {
        // Builds a one-argument adapter bound to s, naming the member twice, and invokes it with
        // arg; these tests pass kind 5 for catalogueProgressFor and 2 for channelCountFor.
        return new ReferenceAdapter(1, s, GuideUiState.class, name, name, 0, 0, kind).invoke(arg);
    }

    /** Poster progress reads position/duration of the "movie:<id>" row, clamped to 1; in My List only movie entries have it. */
    @Test
    public void catalogueProgressForUsesMovieKeyAndClamps() {
        Map progress = new HashMap();
        progress.put("movie:m1", new WatchProgressEntity("movie:m1", 1800L, 5400L, "A", "movie", 1L, null));
        progress.put("movie:m2", new WatchProgressEntity("movie:m2", 9000L, 5400L, "B", "movie", 1L, null));
        progress.put("movie:s1", new WatchProgressEntity("movie:s1", 10L, 20L, "C", "movie", 1L, null));
        ParentalState open = new ParentalState(false, Collections.emptySet(), false, false);
        GuideUiState movies = state(NavSection.Movies, null, open, progress, Collections.emptyList());
        Movie m1 = new Movie("m1", "A", null, Collections.emptyList(), "mp4", null, 0f, 0L, false);
        Movie m2 = new Movie("m2", "B", null, Collections.emptyList(), "mp4", null, 0f, 0L, false);
        // m1's row gives 1800 / 5400 = 1/3; m2's 9000 / 5400 would be about 1.67 and comes back as
        // 1.
        assertEquals(1f / 3f, (Float) call(movies, "catalogueProgressFor", 5, m1), 1e-4f);
        assertEquals(1f, (Float) call(movies, "catalogueProgressFor", 5, m2), 0f);

        GuideUiState myList = state(NavSection.MyList, null, open, progress, Collections.emptyList());
        // The progress map does have a movie:s1 row at 10 / 20, yet a Show entry gets 0, so that
        // key is not used for shows.
        MyListEntry show = new MyListEntry(MediaKind.Show, "s1", "C", null, 0f, 0L, Collections.emptyList(), false, "mp4", null);
        assertEquals(0f, (Float) call(myList, "catalogueProgressFor", 5, show), 0f);
        // In the Guide section the same m1 row that gave 1/3 under Movies yields 0.
        assertEquals(0f, (Float) call(state(NavSection.Guide, null, open, progress, Collections.emptyList()), "catalogueProgressFor", 5, m1), 0f);
    }

    /** Favourites count the visible channels in the favourite set; a category group skips parental-locked channels. */
    @Test
    public void channelCountForFavouritesAndLockedCategory() {
        Channel news = new Channel("n", 1, "News", null, null, Arrays.asList("b"), "http://x/n", false, false, 0);
        // late differs from news only in its first boolean flag, and it is the channel left out of
        // the category count below.
        Channel late = new Channel("l", 2, "Late", null, null, Arrays.asList("b"), "http://x/l", true, false, 0);
        GuideData empty = new GuideData(null, null, null, 0x3400);
        // The one-element id set holds l, the channel counted as the single favourite.
        GuideData data = new GuideData(empty.phase, "", null, Collections.emptyList(), Collections.singletonMap("b", Arrays.asList(news, late)),
                empty.epg, empty.epgPhase, 0, null, null, Collections.singleton("l"), 0L, Collections.emptySet(),
                Collections.emptySet(), Collections.emptyList(), null);
        ParentalState parental = new ParentalState(true, new HashSet<>(), false, true);
        GuideUiState s = state(NavSection.Guide, data, parental, Collections.emptyMap(), Arrays.asList(news, late));
        assertEquals(1, call(s, "channelCountFor", 2, new ChannelGroup("fav", "Favourites", ChannelGroupKind.Favorites)));
        // The all-channels group counts both entries of the list passed to state, late included.
        assertEquals(2, call(s, "channelCountFor", 2, new ChannelGroup("all", "All", ChannelGroupKind.AllChannels)));
        assertEquals(1, call(s, "channelCountFor", 2, new ChannelGroup("b", "Info", ChannelGroupKind.Category)));
    }
}
