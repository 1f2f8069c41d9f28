package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import androidx.lifecycle.ViewModelProvider;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.input.key.Key_androidKt;
import app.catalogue.CatalogueSort;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.MediaKind;
import app.catalogue.MyListEntry;
import app.catalogue.MyListStore;
import app.catalogue.VodData;
import app.database.ReferenceAdapter;
import app.elrelor.ActionBlock;
import app.media.MediaWrapper;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Movie;
import app.media3.MovieCategory;
import app.media3.Programme;
import app.search.ChannelRow;
import app.search.MovieRow;
import app.search.SearchResults;
import app.search.SectionHeaderRow;
import fenlebex.ProgrammeIndex;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.function.Predicate;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import tech.jalnerex.tv.MainActivity;
import org.robolectric.RuntimeEnvironment;

/**
 * The browse screen (MainScreenContent under GuideContent) as it draws from the start (MainActivity), the remote's
 * keys and the portal stand-in; then its key map's rules (Search, the catalogue sort and posters) and the guide
 * rows' view-model members.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseKeysTest {
    private static final long NINE = 1767258000000L;
    private static final long HOUR = 3_600_000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private GuideViewModel vm;
    private final Function0 none = () -> Unit.INSTANCE;
    private final Function1 ignore = x -> Unit.INSTANCE;
    private final Function2 ignore2 = (x, y) -> Unit.INSTANCE;
    private final Channel news = new Channel("c1", 1, "Harbour News", null, "e1", List.of("news"), "http://x/1");
    private final Movie film = new Movie("m7", "Harbour Lights", "", List.of(), "mp4", "", 0f, 0L, false);
    private Path data;
    private portal.PortalServer portal;
    private ActivityController<MainActivity> controller;

    @Before
    public void idle() throws Exception {
        // The portal's data, its guide moved to now: on Harbour News, Early Edition two hours ago, Morning
        // Bulletin this hour (from half an hour ago, so that it still airs at any minute of a run), Weather
        // Watch next; on Match Day, Kick Off this hour.
        data = tech.jalnerex.tv.ScreenTexts.portalData();
        long hour = (System.currentTimeMillis() - HOUR / 2) / 60_000L * 60_000L;
        Files.writeString(data.resolve("guide.xml"), "<tv>" + programme("harbour.news", hour - 2 * HOUR, "Early Edition")
                + programme("harbour.news", hour, "Morning Bulletin") + programme("harbour.news", hour + HOUR, "Weather Watch")
                + programme("matchday", hour, "Kick Off") + "</tv>");
        tech.jalnerex.tv.ScreenTexts.resetProcessState();
        // The hold-OK tip was shown before: it does not take the first keys.
        app.getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String programme(String channel, long start, String title) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMddHHmmss +0000");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return "<programme start=\"" + format.format(start) + "\" stop=\"" + format.format(start + HOUR) + "\" channel=\"" + channel
                + "\"><title>" + title + "</title></programme>";
    }

    @After
    public void closeDatabase() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        tech.jalnerex.tv.ScreenTexts.forgetAppState();
        if (controller != null) portal.close();
    }

    /** The app starts from the launcher on the portal stand-in serving [data], and lists its channels. */
    private void start() throws Exception {
        start(s -> !s.visibleAllChannels.isEmpty());
    }

    /** The channels are listed and their guide, which comes after them, has been taken in. */
    private static boolean guideLoaded(GuideUiState s) {
        return !s.visibleAllChannels.isEmpty() && s.data.epg.findAiring("harbour.news", System.currentTimeMillis()) != null;
    }

    /** The same, until [done] holds. */
    private void start(Predicate<GuideUiState> done) throws Exception {
        portal = new portal.PortalServer(0, data);
        app.getSharedPreferences("licence", 0).edit().putString("playlists", "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\""
                + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        vm = new ViewModelProvider(controller.get()).get(GuideViewModel.class);
        await(done);
    }

    /** Runs the app until [done] holds for its state (at most 20 s of its clock). */
    private GuideUiState await(Predicate<GuideUiState> done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.test(vm.uiState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        // Animations in and out run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return vm.uiState.getValue();
    }

    /** The remote's [keys], pressed and released one after the other. */
    private void keys(int... keys) {
        for (int keyCode : keys) {
            long down = SystemClock.uptimeMillis();
            controller.get().dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            controller.get().dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        }
    }

    /** The texts the screen draws, in drawing order, once its animations have run. */
    private List<String> texts() {
        return tech.jalnerex.tv.ScreenTexts.texts(controller.get());
    }


    /** Asserts the screen draws all of [expected]. */
    private List<String> shows(String... expected) {
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of(expected)));
        return shown;
    }

    @Test
    public void theDpadGoesFromTheSideColumnToAGroupThenAlongTheGrid() throws Exception {
        start(BrowseKeysTest::guideLoaded);
        // Right: Live TV's groups; Down: All channels; Right: its first channel, then the programme after the one on now.
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        shows("All channels", "1  Harbour News", "Morning Bulletin");
        keys(KeyEvent.KEYCODE_DPAD_RIGHT);
        shows("1  Harbour News", "Weather Watch");
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        shows("3  Match Day", "Kick Off");
    }

    @Test
    public void nowAndNextListsTheChannelsCurrentAndNextProgrammes() throws Exception {
        start(BrowseKeysTest::guideLoaded);
        // Down six times: Now & next in the side column; OK opens it.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        shows("Harbour News", "Morning Bulletin", "Weather Watch", "Match Day", "Kick Off");
    }

    @Test
    public void catchUpListsTheDaysAndADaysProgrammesOfAnArchiveChannel() throws Exception {
        start();
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState state = await(s -> !s.catchupDays.isEmpty());
        shows(((ui.catchup.CatchupDay) state.catchupDays.get(0)).label, "Early Edition", "Harbour News");
    }

    @Test
    public void catchUpWithoutArchiveChannelsShowsItsEmptyState() throws Exception {
        Files.writeString(data.resolve("live.json"), Files.readString(data.resolve("live.json")).replace("\"tv_archive\": 1", "\"tv_archive\": 0"));
        start();
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        shows("No catch-up channels");
    }

    @Test
    public void searchTypesTwoLettersShowsTheResultsAndOpensOne() throws Exception {
        start();
        // Down four times: Search; Right: its keyboard. "l" a row down, "o" a row further at the start of the row.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN);
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.searchResults.query.equals("lo") && s.searchResults.pendingTabs.isEmpty());
        shows("lo", "The Long Voyage");
        // Right from the row's last key: the first result; OK opens its page.
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.movieDetail != null);
        shows("The Long Voyage", "A cargo ship is caught in a winter storm.");
    }

    @Test
    public void moviesShowACategorysPostersChangeTheOrderAndOpenAPoster() throws Exception {
        start();
        // Down: Movies; Right: its categories, Drama first.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> !s.getItems().isEmpty());
        shows("Drama", "Comedy", "Provider order", "The Long Voyage");
        // Up: the sort control; OK: the next order.
        keys(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.getCategoryType() == CatalogueSort.Newest);
        assertFalse(shows("Newest").contains("Provider order"));
        // Right: the posters; OK opens the first one's page.
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.movieDetail != null);
        shows("The Long Voyage", "A cargo ship is caught in a winter storm.");
    }

    @Test
    public void showsDoTheSameForASeriesAndMyListShowsWhatWasAdded() throws Exception {
        start();
        // Down three times: My list, empty.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        shows("Your list is empty");
        // Left, Up: Shows; Right: Crime, Night Shift.
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> !s.getItems().isEmpty());
        shows("Crime", "Nature", "Provider order", "Night Shift");
        keys(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.getCategoryType() == CatalogueSort.Newest);
        assertFalse(shows("Newest").contains("Provider order"));
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.seriesDetail != null);
        shows("Night Shift", "Two detectives work the late hours.");
        // Up: the page's buttons; Right, OK: My list.
        keys(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        await(GuideUiState::isDetailInMyList);
        keys(KeyEvent.KEYCODE_BACK);
        await(s -> s.seriesDetailFor == null);
        // Back again: the categories; Left, Down: My list.
        keys(KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> s.section == NavSection.MyList);
        assertFalse(shows("Night Shift").contains("Your list is empty"));
    }

    @Test
    public void myListOpensItsEntryFromAFreshStart() throws Exception {
        // The show was added in an earlier run; no section has been opened in this one.
        new MyListStore(app).add(new MyListEntry(MediaKind.Show, "7001", "Night Shift",
                null, 0f, 1L, List.of("20"), false, "", null));
        start();
        // Down three times, Right: My list loads the catalogues; Right: its entry; OK opens the show's page.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> !s.visibleAllSeries.isEmpty());
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.seriesDetail != null);
        shows("Night Shift", "Two detectives work the late hours.", "Season 1");
    }

    @Test
    public void aLockedCategoryStaysOffTheScreenUntilThePinIsEntered() throws Exception {
        app.getSharedPreferences("parental", 0).edit().putString("pin.digest", MediaWrapper.sha256Hex("1234", new byte[] {1, 2}))
                .putString("pin.salt", "0102").putStringSet("locked.categories", java.util.Set.of("10")).commit();
        start();
        // Down: Movies; Right: its categories, without Drama (locked) and its movie.
        keys(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        await(s -> s.vod.phase == LoadState3.Ready);
        List<String> locked = shows("Comedy", "Laugh Track");
        assertFalse(locked.contains("Drama") || locked.contains("The Long Voyage"));
        // Left, down to Settings, OK; Parental controls; Unlock (its fourth row) asks for the PIN: 1 2 3 4, then its Enter key.
        keys(KeyEvent.KEYCODE_DPAD_LEFT);
        for (int i = NavSection.Movies.ordinal(); i < NavSection.Settings.ordinal(); i++) keys(KeyEvent.KEYCODE_DPAD_DOWN);
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < SettingsSection.ParentalControls.ordinal(); i++) keys(KeyEvent.KEYCODE_DPAD_DOWN);
        keys(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.pinPrompt != null);
        keys(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.parental.unlocked);
        // Back until the panel closes: Drama and its movie are listed.
        for (int i = 0; i < 3 && vm.uiState.getValue().settingsOpen; i++) keys(KeyEvent.KEYCODE_BACK);
        shows("Drama", "The Long Voyage");
    }

    @Test
    public void aFailedPortalShowsTheErrorAndOkTriesAgain() throws Exception {
        String account = Files.readString(data.resolve("account.json"));
        Files.writeString(data.resolve("account.json"), account.replace("secret", "changed"));
        start(s -> s.data.phase == FetchState.Failed);
        shows("The channels could not be loaded");
        // The portal takes the password again; OK loads the channels.
        Files.writeString(data.resolve("account.json"), account);
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> !s.visibleAllChannels.isEmpty());
        assertFalse(shows("All channels", "News", "Sport").contains("The channels could not be loaded"));
    }

    /** The screen in [section] and [pane] (not full screen, no hold-OK tip), with one channel and one movie listed, the given guide data, vod and search fields. */
    private void show(NavSection section, BrowseLayout pane, GuideData data, VodData vod, String query, int keyRow, int keyColumn,
            SearchResults results) {
        if (vm == null) vm = new GuideViewModel(app);
        vm.uiState.setValue(GuideUiState.copy(vm.uiState.getValue(), data, section, pane, 0, 0, 0, 0L, 0L, 0L, false, null, false,
                null, 0, null, null, false, false, false, vod, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0,
                null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                null, null, false, 0, null, null, null, false, query, keyRow, keyColumn, 0, results, null, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, data == null ? List.of(news) : (List) data.channelsByGroup.getOrDefault(ChannelGroup.ALL.id, List.of()), List.of(film), null, null,
                null, null, null, null,
                ~(0x30006 | (data == null ? 0 : 0x1) | (vod == null ? 0 : 0x80000)), ~0xC0000000, ~0x300007));
    }

    private boolean press(int keyCode) {
        boolean used = GuideScreenKt.handleMainKey(Key_androidKt.Key(keyCode), vm.uiState.getValue(), vm, 0, ignore, false, ignore,
                null, ignore, 0, ignore, 0, ignore, none, ignore, none, ignore, ChannelEntry.EMPTY, ignore, 0L,
                new TrackLists(Collections.emptyList(), Collections.emptyList()), ignore2);
        shadowOf(Looper.getMainLooper()).idle();
        return used;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static SearchResults noResults() {
        return new SearchResults("", List.of(), List.of(), false);
    }

    @Test
    public void searchKeyboardDeletesAndClears() throws Exception {
        show(NavSection.Search, BrowseLayout.Groups, null, null, "ha", 5, 2, noResults());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("h", vm.uiState.getValue().searchQuery);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("", vm.uiState.getValue().searchQuery);
        assertTrue(vm.uiState.getValue().searchResults.rows.isEmpty());
        // With no results, Right from the last key has nowhere to go.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(press(KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void searchResultsSkipHeadersAndOpenAChannel() throws Exception {
        SearchResults results = new SearchResults("harbour", List.of(new SectionHeaderRow(1, 1, "Channels"), new ChannelRow(news),
                new SectionHeaderRow(1, 1, "Movies"), new MovieRow(film)), List.of(), false);
        show(NavSection.Search, BrowseLayout.Grid, null, null, "harbour", 5, 4, results);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("c1", vm.uiState.getValue().committedChannelId);
        assertTrue(vm.uiState.getValue().fullscreen);

        show(NavSection.Search, BrowseLayout.Groups, null, null, "harbour", 5, 4, results);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(BrowseLayout.Grid, vm.uiState.getValue().pane);
        assertEquals(1, vm.uiState.getValue().searchResultIndex);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(3, vm.uiState.getValue().searchResultIndex);
    }

    @Test
    public void cataloguePostersMoveByRowsAndUpFromTheFirstReachesTheSortRow() {
        List<Movie> movies = new java.util.ArrayList<>();
        for (int i = 0; i < 7; i++) {
            movies.add(new Movie("m" + i, "Movie " + i, "", List.of("c1"), "mp4", "", 0f, 0L, false));
        }
        VodData vod = new VodData(LoadState3.Ready, null, List.of(new MovieCategory("c1", "Drama")), Map.of("c1", movies), Map.of());
        show(NavSection.Movies, BrowseLayout.Grid, null, vod, "", 0, 0, noResults());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(5, vm.uiState.getValue().movieIndex);
        assertFalse(press(KeyEvent.KEYCODE_DPAD_DOWN));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(BrowseLayout.Groups, vm.uiState.getValue().pane);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_UP);
        // Up from the first row reaches the sort control again.
        assertTrue(vm.uiState.getValue().catalogueSortFocused);
        assertTrue(vm.uiState.getValue().catalogueSortFromWall);
    }

    @Test
    public void okOnAFailedCatalogueTriesAgain() throws Exception {
        VodData vod = VodData.copy(new VodData(), LoadState3.Failed, "timeout", 0);
        show(NavSection.Movies, BrowseLayout.Grid, null, vod, "", 0, 0, noResults());
        assertTrue(press(KeyEvent.KEYCODE_DPAD_CENTER));
        await(() -> vm.vodRepository.state.getValue().phase != LoadState3.Idle);
    }

    @Test
    public void guideRowsTakeTheirWindowsProgrammesAndTheGroupListSelects() {
        Programme before = new Programme(NINE - 2 * HOUR, NINE - HOUR, "e1", "Early", "");
        Programme running = new Programme(NINE - HOUR, NINE + HOUR, "e1", "Running", "");
        Programme later = new Programme(NINE + 3 * HOUR, NINE + 4 * HOUR, "e1", "Later", "");
        Programme tomorrow = new Programme(NINE + 25 * HOUR, NINE + 26 * HOUR, "e1", "Tomorrow", "");
        ProgrammeIndex epg = new ProgrammeIndex(Map.of("e1", List.of(before, running, later, tomorrow)), NINE - 2 * HOUR, NINE + 26 * HOUR);
        GuideData empty = new GuideData(null, null, null, 0x3400);
        GuideData data = new GuideData(FetchState.Ready, "", null, List.of(ChannelGroup.ALL), Map.of(ChannelGroup.ALL.id, List.of(news)), epg,
                empty.epgPhase, 0, null, null, Collections.emptySet(), 0L, Collections.emptySet(), Collections.emptySet(),
                Collections.emptyList(), null);
        show(NavSection.Guide, BrowseLayout.Grid, data, null, "", 0, 0, noResults());
        GuideUiState state = vm.uiState.getValue();
        MutableState screen = SnapshotStateKt.mutableStateOf(GuideUiState.copy(state, null, null, null, 0, 0, 0, NINE, 0L, 0L, false, null,
                false, null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0,
                null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0, null, false,
                0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, ~0x40, -1, -1),
                SnapshotStateKt.structuralEqualityPolicy());

        // The EPG row's programmesFor (ActionBlock 3): from the one running at the window's start, up to a day on.
        assertEquals(List.of(running, later), new ActionBlock(3, vm, screen).invoke(news));
        assertEquals(List.of(), vm.loadPrograms(null, NINE, epg));

        // The group list's onSelect (ReferenceAdapter 3): that group, on its first channel.
        vm.uiState.setValue(GuideUiState.copy(state, null, null, null, 0, 0, 4, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0,
                false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null, null, false, 0, null, null,
                null, false, null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null,
                null, null, null, null, null, null, null, null, null, ~0x20, -1, -1));
        new ReferenceAdapter(1, vm, GuideViewModel.class, "selectGroup", "selectGroup(I)V", 0, 0, 3).invoke(2);
        assertEquals(2, vm.uiState.getValue().groupIndex);
        assertEquals(0, vm.uiState.getValue().channelIndex);
        assertNotEquals(state, vm.uiState.getValue());
    }
}
