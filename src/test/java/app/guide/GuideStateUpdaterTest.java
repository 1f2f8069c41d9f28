/*
 * Checks how changes to the view model's inputs show up in uiState and in the repositories it
 * drives. Each test builds a GuideViewModel on the Robolectric application, changes one input (a
 * portal load, the section and clock, a stored setting, or the channel repository's state) and
 * drains the main looper before asserting, because the updates arrive as posted work. loadPortal
 * points StreamResolver at a local PortalServer that serves files from stubs/servers/portal/data,
 * and it loads as of NOON. Static state that outlives a test (StreamResolver.activeSources,
 * TimeScale.zoom and the WatchDatabase singleton) is put back in tearDown.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadState3;
import app.catalogue.UiScale;
import app.catalogue.VodData;
import app.epg.ui.NowNextEntry;
import app.sources.StreamResolver;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import portal.PortalServer;
import provision.ProvisionedPlaylist;
import tech.jalnerex.tv.data.progress.WatchDatabase;
import ui.catchup.CatchupDay;
import ui.catchup.CatchupItem;

/** The view model's source flows folded into uiState by GuideStateUpdater. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideStateUpdaterTest {
    /** 2026-01-01 12:00 UTC, the day the stand-in's guides cover. */
    private static final long NOON = 1767268800000L;

    /**
     * The one Robolectric application serves both the view models and the preference writes, so
     * both see the same SharedPreferences.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    private PortalServer portal;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own portal server, and tearDown closes it.
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
        // The "epg.fenleBex" setting is already stored as "Off" before any test constructs a view
        // model.
        app.getSharedPreferences("twomax.settings", 0).edit().putString("epg.fenleBex", "Off").commit();
    }

    @After
    public void tearDown() throws Exception {
        portal.close();
        // activeSources is static, so without this reset the playlist set by loadPortal would stay
        // active in later tests, pointing at a server that is already closed.
        StreamResolver.activeSources = Collections.emptyList();
        // settingsApplyTheirTextScale moves this shared zoom, and 1.0 puts it back for the next
        // test.
        TimeScale.zoom.setFloatValue(1.0F);
        WatchDatabase.getInstance(app).close();
        // Clearing the static "instance" field after closing the database keeps the closed
        // database from being held there across tests.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, which is where posted state updates
        // land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the section, the clock and the hold-OK tip flag; mask0 says which of them change. */
    private static void set(GuideViewModel vm, NavSection section, long now, boolean tip, int mask0) {
        // Writes uiState directly and then idles, so the view model reacts to the new section or
        // clock the way it reacts to a user's move.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, section, null, 0, 0, 0, 0L, 0L, now, false, null, false, null, 0, null,
                null, tip, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0,
                null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null,
                0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null,
                null, null, null, null,
                mask0, -1, 268435455));
        idle();
    }

    private void loadPortal(GuideViewModel vm) throws Exception {
        // This is the only active playlist, so the load reads its channels and guide from the
        // local portal.
        StreamResolver.activeSources = Collections.singletonList(
                new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null));
        // runBlocking holds the test thread until loadAll finishes, and loadAll is given NOON as
        // its time instead of the real clock.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vm.channelRepository.loadAll(NOON, c));
        // The repository's new state still has to pass through the main looper before uiState
        // reflects it.
        idle();
    }

    @Test
    public void loadedChannelsReachTheStateAndTheLastWatchedChannelIsSelectedAgain() throws Exception {
        // Both values are stored before the view model exists. The test expects channel 201 in
        // group 2 to be committed and selected, rather than the first of the five channels.
        app.getSharedPreferences("twomax.guide", 0).edit().putString("last.channel", "201").putString("last.group", "2").commit();
        GuideViewModel vm = new GuideViewModel(app);

        loadPortal(vm);

        GuideUiState state = vm.uiState.getValue();
        assertEquals(FetchState.Ready, state.data.phase);
        assertEquals(5, state.visibleAllChannels.size());
        assertEquals("201", state.committedChannelId);
        assertEquals("2", state.getSelectedGroup().id);
        assertEquals("201", state.getSelectedChannel().id);
    }

    @Test
    public void leavingMoviesSupersedesTheMovieLoadAndEndsItsRetries() {
        GuideViewModel vm = new GuideViewModel(app);
        set(vm, NavSection.Movies, 0L, false, -3);
        // Puts the movie load into Retrying. The generation read next is the counter the test
        // expects to rise by exactly one when the load is superseded.
        vm.vodRepository.state.setValue(VodData.copy(vm.vodRepository.state.getValue(), LoadState3.Retrying, null, 2));
        int generation = vm.vodRepository.generation.get();

        set(vm, NavSection.Guide, 0L, false, -3);

        // Leaving Movies for Guide must both advance the generation once and end the load as
        // Failed, rather than leave it Retrying.
        assertEquals(generation + 1, vm.vodRepository.generation.get());
        assertEquals(LoadState3.Failed, vm.vodRepository.state.getValue().phase);
    }

    @Test
    public void settingsApplyTheirTextScale() {
        app.getSharedPreferences("twomax.settings", 0).edit().putString("appearance.scale", "Large").commit();
        GuideViewModel vm = new GuideViewModel(app);
        // The scale is written before construction, and idling lets the loaded settings reach both
        // uiState and the shared zoom. Large gives a zoom of 1.1, which tearDown resets.
        idle();

        assertEquals(UiScale.Large, vm.uiState.getValue().settings.uiScale);
        assertEquals(1.1F, TimeScale.zoom.getFloatValue(), 0F);
    }

    @Test
    public void theHoldOkTipIsDecidedOnce() {
        GuideViewModel vm = new GuideViewModel(app);
        GuideData loading = vm.channelRepository.state.getValue();
        // A Ready guide is where the tip gets decided. Because the tip was never shown before, it
        // becomes visible.
        vm.channelRepository.state.setValue(GuideData.copy(loading, FetchState.Ready, null, null, null, null, null, null, 0, null, null, null, 1L, null, null, null, null, 0xF7FE));
        idle();
        assertTrue(vm.uiState.getValue().tipVisible);

        set(vm, null, 0L, false, -65537);
        // This second Ready value differs only in its 2L argument and arrives after the tip was
        // hidden. It must not bring the tip back.
        vm.channelRepository.state.setValue(GuideData.copy(loading, FetchState.Ready, null, null, null, null, null, null, 0, null, null, null, 2L, null, null, null, null, 0xF7FE));
        idle();
        assertFalse(vm.uiState.getValue().tipVisible);
    }

    @Test
    public void inNowAndNextNewGuideDataRebuildsTheRows() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        set(vm, NavSection.NowNext, NOON - 5 * 3_600_000L - 1_800_000L, false, -259);

        // The clock sits five and a half hours before NOON in NowNext, so the load's new guide
        // rebuilds the rows for that moment.
        loadPortal(vm);

        // No favourites: the first visible channels, each with what is on now and next.
        NowNextEntry first = (NowNextEntry) vm.uiState.getValue().nowNextRows.get(0);
        // There is one row for each of the five visible channels.
        assertEquals(5, vm.uiState.getValue().nowNextRows.size());
        assertEquals("Morning Bulletin", first.now.title);
        assertEquals("Weather Watch", first.next.title);
    }

    @Test
    public void inCatchUpNewGuideDataRebuildsTheDaysAndTheirProgrammes() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        set(vm, NavSection.CatchUp, NOON - 3 * 3_600_000L, false, -259);

        loadPortal(vm);

        // Only Harbour News keeps an archive; both of its programmes have ended, newest first.
        GuideUiState state = vm.uiState.getValue();
        // With the clock three hours before NOON, both programmes have ended. They fall on one
        // day, counted as 2, and the later one is listed first.
        assertEquals(2, ((CatchupDay) state.catchupDays.get(0)).count);
        assertEquals("Weather Watch", ((CatchupItem) state.catchupItems.get(0)).programme.title);
        assertEquals("Morning Bulletin", ((CatchupItem) state.catchupItems.get(1)).programme.title);
    }
}
