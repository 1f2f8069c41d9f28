/*
 * Runs SearchLoader as a coroutine in three of its kinds and asserts on the value each run
 * returns. The kind number is the last constructor argument. The helpers build channels, movies
 * and a Search-section GuideUiState that carries the searchable lists and the movie and series
 * load phases. The search tests use the phases to tell which tabs are pending. The XMLTV test
 * fetches a gzipped guide from a local PortalServer and checks what a window filter keeps.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.catalogue.Catalogue;
import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.ProgrammeWindowFilter;
import app.catalogue.SeriesData;
import app.catalogue.VodData;
import app.epg.ui.EmptyReason;
import app.media3.Channel;
import app.media3.Movie;
import app.media3.Programme;
import app.media3.Series;
import app.search.ChannelRow;
import app.search.MovieRow;
import app.search.SearchResults;
import app.search.SectionHeaderRow;
import app.search.ShowRow;
import fenlebex.MatchResult;
import fenlebex.ProgrammeIndex;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import playlist.M3uPlaylistLoader;
import portal.PortalServer;

/** SearchLoader's search (2), in-memory second-guide renaming (4) and XMLTV parse (6) kinds, run as a coroutine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchLoaderTest {

    private static Object run(SearchLoader loader) throws InterruptedException {
        // SearchLoader is itself a coroutine body (a Function2 of scope and continuation), so
        // runBlocking runs it directly and returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) loader);
    }

    private static Channel channel(String id, String name) {
        // Every test channel gets guide id epg.<id> and the news group; only the id and name vary.
        return new Channel(id, 1, name, null, "epg." + id, List.of("news"), "http://x/" + id);
    }

    private static Movie movie(String name) {
        return new Movie(name, name, "", List.of(), "mp4", "", 0f, 0L, false);
    }

    private static GuideUiState state(List channels, List movies, List series, LoadState3 vodPhase, LoadState3 seriesPhase) {
        List e = Collections.emptyList();
        // The search reads this phase to decide whether a catalogue counts as pending; the lists
        // and maps are empty.
        VodData vod = new VodData(vodPhase, null, e, Map.of(), Map.of());
        SeriesData shows = new SeriesData(seriesPhase, null, e, Map.of(), Map.of());
        return new GuideUiState(new GuideData(null, null, null, 0x3400), NavSection.Search, BrowseLayout.Sidebar, 0, 0, 0, 0, 0, 0, false, null, false, null, 0, null, null, false, false, false, vod, 0, 0, false, false, null, null, false, 0, null, null, shows, 0, 0, null, null, false, 0, 0, false, null, e, 0, 0, false, e, e, 0, 0, false, null, null, e, 0, false, EmptyReason.Loading, null, false, 0, null, null, null, false, "", 0, 0, 0, null, null, null, null, null, false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0, Map.of(), e, e, channels, movies, series, null, null, Set.of(), null, null);
    }

    /** Every word must appear (any case, any order); sections list their matches; a catalogue still loading is a pending tab. */
    @Test
    public void searchMatchesAllWordsInEachSection() throws Exception {
        Channel bbc = channel("1", "BBC News HD");
        Movie film = movie("News HD Special");
        Series show = new Series("s1", "hd news weekly", "", 0f, List.of(), 0L);
        Series other = new Series("s2", "Late news show", "", 0f, List.of(), 0L);
        // Query words hd and news: channel 1's name has both and channel 2's lacks news; The News
        // Room lacks hd and the special matches; hd news weekly matches despite case and Late news
        // show lacks hd.
        GuideUiState s = state(List.of(bbc, channel("2", "BBC HD")), List.of(movie("The News Room"), film), List.of(other, show),
                LoadState3.Ready, LoadState3.Loading);

        // Spaces around and between the words are ignored, and so is case.
        SearchResults results = (SearchResults) run(new SearchLoader(null, "  hd  NEWS ", s, null, 2));
        // Each header precedes its rows and carries the total and shown counts, both 1 here.
        assertEquals(List.of(new SectionHeaderRow(1, 1, "Channels"), new ChannelRow(bbc),
                new SectionHeaderRow(1, 1, "Movies"), new MovieRow(film),
                new SectionHeaderRow(1, 1, "Shows"), new ShowRow(show)), results.rows);
        // Shows are still Loading, yet the matching show is listed and the tab is reported as
        // pending.
        assertEquals(List.of("shows"), results.pendingTabs);
    }

    /** A section shows its first 50 matches; its header keeps the full count. */
    @Test
    public void searchShowsFiftyRowsPerSection() throws Exception {
        List<Channel> channels = new ArrayList<>();
        // All 120 names contain the word channel, so every one matches.
        for (int i = 0; i < 120; i++) channels.add(channel("c" + i, "Channel " + i));
        SearchResults results = (SearchResults) run(new SearchLoader(null, "channel", state(channels, List.of(), List.of(),
                LoadState3.Idle, LoadState3.Ready), null, 2));
        // One header plus the first 50 matches makes 51 rows; row 50 is channel index 49.
        assertEquals(51, results.rows.size());
        assertEquals(new SectionHeaderRow(120, 50, "Channels"), results.rows.get(0));
        assertEquals(new ChannelRow(channels.get(49)), results.rows.get(50));
        // Movies in the Idle phase count as pending; shows are Ready with no matches, so they add
        // neither a section nor a tab.
        assertEquals(List.of("movies"), results.pendingTabs);
    }

    /** Matched channels get their second-guide id in every group; a catalogue without matches comes back as it was. */
    @Test
    public void secondGuideIdsReplaceTheGuideIdInEveryGroup() throws Exception {
        Channel a = channel("a", "Alpha");
        Channel b = channel("b", "Beta");
        Map<String, List<Channel>> byGroup = new LinkedHashMap<>();
        // a sits in both groups, b only in the all group.
        byGroup.put("__all__", List.of(a, b));
        byGroup.put("news", List.of(a));
        Catalogue catalogue = new Catalogue(List.of(), byGroup);
        // Only a has a second-guide id.
        HashMap<String, String> names = new HashMap<>(Map.of("a", "2nd:alpha.uk"));

        // MatchResult's map of channel id to second-guide id drives the renaming; its list is
        // empty here.
        Catalogue renamed = (Catalogue) run(new SearchLoader(null, catalogue, new MatchResult(new ArrayList(), names, null), null, 4));
        Channel a2 = (Channel) ((List) renamed.channelsByGroup.get("news")).get(0);
        assertEquals("2nd:alpha.uk", a2.epgChannelId);
        // Only the guide id changes; the name stays as it was.
        assertEquals("Alpha", a2.name);
        // In the all group the renamed a takes the old one's place and b is untouched, so the
        // order is kept.
        assertEquals(List.of(a2, b), renamed.channelsByGroup.get("__all__"));

        // With no names at all, the loader returns the very same catalogue object.
        assertSame(catalogue, run(new SearchLoader(null, catalogue, new MatchResult(new ArrayList(), new HashMap(), null), null, 4)));
    }

    /** The guide URL is opened (gzip unwrapped) and parsed for the playlist's tvg-ids; only the window filter limits what is kept. */
    @Test
    public void xmltvGuideIsParsedThroughTheWindowFilter() throws Exception {
        try (PortalServer portal = new PortalServer(0, Path.of("stubs/servers/portal/data"))) {
            M3uPlaylistLoader loader = new M3uPlaylistLoader("http://" + portal.host() + "/files/playlist.m3u", null);
            // Only harbour.news is marked as wanted.
            loader.cachedKeys = Set.of("harbour.news");
            long t0600 = 1767247200000L; // 2026-01-01T06:00:00Z
            // Both the accumulator and the filter get the same half-hour window of 1 800 000 ms.
            ProgrammeAccumulator kept = new ProgrammeAccumulator(t0600, t0600 + 1800_000L);
            // A mutable int the filter writes its count into.
            Ref.IntRef counted = new Ref.IntRef();
            ProgrammeWindowFilter filter = new ProgrammeWindowFilter(null, t0600, t0600 + 1800_000L, kept, counted);

            Object parsed = run(new SearchLoader(loader, "http://" + portal.host() + "/files/guide.xml.gz", filter, null, 6));
            assertEquals(2, parsed); // both Harbour News programmes; Match Day is not wanted
            // Two programmes parsed, but only one is counted and kept: the window filter drops the
            // one outside the half hour.
            assertEquals(1, counted.element);
            ProgrammeIndex index = kept.build();
            // One minute into the window, the kept programme is found airing.
            Programme first = index.findAiring("harbour.news", t0600 + 60_000L);
            assertEquals("Morning Bulletin", first.title);
            assertEquals(1, index.countProgrammes());
        }
    }
}
