/*
 * Exercises the view model's state reducers on hand-built UI states. Hidden channels and
 * parental-locked channels, movies and series are filtered out of the visible lists. The selected
 * channel is kept by id across a reorder. The selection falls back to All channels when the stored
 * group is gone. One helper assembles a full guide state from channels, a hidden set, parental
 * settings, VOD and series data and a channel index. A teardown closes the shared database and
 * clears its static instance after each test.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.ParentalState;
import app.catalogue.SeriesData;
import app.catalogue.VodData;
import app.epg.ui.EmptyReason;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Movie;
import app.media3.Series;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideReducersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance per test, so each test gets its own view model.
     */
    private final GuideViewModel vm = new GuideViewModel(app);

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        // Clearing the private static instance makes the next test open a new database rather than
        // reuse the closed one.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Channel channel(String id, String group, boolean adult) {
        // The id doubles as the display name and URL suffix, and the channel belongs only to the
        // one group given.
        return new Channel(id, 1, id, null, null, Arrays.asList(group), "http://x/" + id, adult, false, 0);
    }

    private static GuideUiState state(List<Channel> all, Set<String> hidden, ParentalState parental, VodData vod,
            SeriesData series, int channelIndex) {
        // An empty guide supplies the phase, EPG and EPG phase that are reused below.
        GuideData empty = new GuideData(null, null, null, 0x3400);
        // Favorites and All are listed as groups, but channels are mapped only under All's id.
        GuideData data = new GuideData(empty.phase, "", null, Arrays.asList(ChannelGroup.FAVORITES, ChannelGroup.ALL),
                Map.of(ChannelGroup.ALL.id, all), empty.epg, empty.epgPhase, 0, null, null, Collections.emptySet(), 0L,
                Collections.emptySet(), hidden, Collections.emptyList(), null);
        List empty2 = Collections.emptyList();
        // channelIndex is the only selection that varies between tests; empty lists are used
        // wherever later code may iterate.
        return new GuideUiState(data, NavSection.Guide, BrowseLayout.Sidebar, 0, 1, channelIndex, 0, 0, 0, false, null, false, null, 0, null, null, false, false, false, vod, 0, 0, false, false, null, null, false, 0, null, null, series, 0, 0, null, null, false, 0, 0, false, null, empty2, 0, 0, false, empty2, empty2, 0, 0, false, null, null, empty2, 0, false, EmptyReason.Loading, null, false, 0, null, null, null, false, "", 0, 0, 0, null, null, parental, null, null, false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, Collections.emptyMap(), empty2, empty2, empty2, empty2, empty2, null, null, Collections.emptySet(), null, null);
    }

    /** Hidden channels and items the parental lock blocks (locked category or adult) leave the visible lists. */
    @Test
    public void filterHiddenDropsHiddenAndLockedItems() {
        Channel news = channel("news", "info", false);
        Channel gone = channel("gone", "info", false);
        // late is an adult channel, and sport sits in the group that the parental settings below
        // lock.
        Channel late = channel("late", "info", true);
        Channel sport = channel("sport", "sport", false);
        Movie film = new Movie("1", "Film", "", List.of("drama"), "mp4", "", 0f, 0L, false);
        Movie adult = new Movie("2", "Adult", "", List.of("drama"), "mp4", "", 0f, 0L, true);
        Movie locked = new Movie("3", "Locked", "", List.of("sport"), "mp4", "", 0f, 0L, false);
        Series show = new Series("10", "Show", "", 0f, List.of("drama"), 0L);
        Series lockedShow = new Series("11", "Match", "", 0f, List.of("sport"), 0L);
        // Only the combined lists under these keys are filled; the per-category maps are empty.
        VodData vod = new VodData(LoadState3.Ready, null, List.of(), Map.of("__all_movies__", List.of(film, adult, locked)), Map.of());
        SeriesData series = new SeriesData(LoadState3.Ready, null, List.of(), Map.of("__all_series__", List.of(show, lockedShow)), Map.of());
        // The lock is on, with the sport category locked.
        ParentalState parental = new ParentalState(true, Set.of("sport"), false, true);

        GuideUiState out = GuideViewModel.filterHidden(vm,
                state(List.of(news, gone, late, sport), Set.of("gone"), parental, vod, series, 0));

        // News alone remains: gone is hidden, late is adult, and sport is in the locked category.
        assertEquals(List.of(news), out.visibleAllChannels);
        // film remains; adult is flagged adult, and locked belongs to the locked sport category.
        assertEquals(List.of(film), out.visibleAllMovies);
        // lockedShow is dropped for its sport category, just as the movie is.
        assertEquals(List.of(show), out.visibleAllSeries);
    }

    /** A reordered channel list keeps the same channel selected. */
    @Test
    public void mergeSelectionKeepsSelectedChannelById() {
        Channel a = channel("a", "g", false);
        Channel b = channel("b", "g", false);
        Channel c = channel("c", "g", false);
        ParentalState open = new ParentalState(false, Set.of(), false, false);
        // Index 1 selects b in the first order; in the reordered list b sits at index 2.
        GuideUiState prev = GuideViewModel.filterHidden(vm, state(List.of(a, b, c), Set.of(), open, new VodData(), new SeriesData(), 1));
        GuideUiState next = GuideViewModel.filterHidden(vm, state(List.of(c, a, b), Set.of(), open, new VodData(), new SeriesData(), 1));
        assertEquals(b, prev.getSelectedChannel());

        // The merge looks up the previous selection's id in the new list, so the index moves from
        // 1 to 2 for b in [c, a, b].
        GuideUiState merged = GuideViewModel.mergeSelection(vm, next, prev);

        assertEquals(2, merged.channelIndex);
        assertEquals(b, merged.getSelectedChannel());
    }

    /** A stored group that is no longer listed falls back to the All channels group. */
    @Test
    public void selectChannelFallsBackToAllChannels() {
        Channel a = channel("a", "g", false);
        Channel b = channel("b", "g", false);
        ParentalState open = new ParentalState(false, Set.of(), false, false);
        GuideUiState s = GuideViewModel.filterHidden(vm, state(List.of(a, b), Set.of(), open, new VodData(), new SeriesData(), 0));

        // "gone" is not a listed group, so the selection falls back to All, where "b" is then
        // found.
        GuideUiState out = GuideViewModel.selectChannel(GuideUiState.copy(s, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                ~0x10, -1, 0x0FFFFFFF), "b", "gone");

        // All is the fallback even though Favorites is listed first.
        assertEquals(ChannelGroup.ALL, out.getSelectedGroup());
        assertEquals(b, out.getSelectedChannel());
    }
}
