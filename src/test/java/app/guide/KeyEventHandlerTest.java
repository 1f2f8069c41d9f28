/*
 * Exercises the guide screen's main key handler end to end, with a real GuideViewModel, its
 * viewModelScope and a set of MutableState holders for the screen's remembered state. Before each
 * test the view model is put on the Live TV grid of 15 channels, and the long-press slot gets a
 * PlayerReleaser built on the same holders. send copies the view model's state into ui and then
 * delivers one event; press sends a down and an up. Timed behaviour, digit entry and the OK hold,
 * is driven by advancing the main looper's clock.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;

import app.catalogue.GuideData;
import app.media3.Channel;
import app.media3.ChannelGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

/** The guide screen's onKeyEvent (KeyEventHandler -> GuideScreenKt.handleMainKey) through a real GuideViewModel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyEventHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GuideViewModel vm = new GuideViewModel(app);
    private final MutableState handled = state(false);
    private final MutableState job = state(null);
    private final MutableState ui = state(vm.uiState.getValue());
    /**
     * pressTime and longPress start empty; the hold test idles 600 ms, longer than the 500 passed
     * to the handler just after pressTime.
     */
    private final MutableState pressTime = state(null);
    private final MutableState longPress = state(null);
    private final MutableState index = state(0);
    private final MutableState row = state(null);
    private final MutableState inSection = state(false);
    private final MutableState position = state(0);
    private final MutableState menuIndex = state(0);
    /**
     * Digits typed so far; ChannelEntry.EMPTY means no entry is in progress.
     */
    private final MutableState entry = state(ChannelEntry.EMPTY);
    /**
     * The callbacks do nothing, so only changes to the view model and the state holders can be
     * observed.
     */
    private final Function0 none = () -> Unit.INSTANCE;
    private final Function1 ignore = x -> Unit.INSTANCE;
    private final Function2 ignore2 = (x, y) -> Unit.INSTANCE;
    /**
     * Empty audio and subtitle lists.
     */
    private final TrackLists tracks = new TrackLists(Collections.emptyList(), Collections.emptyList());
    /**
     * The argument order must match the constructor exactly; these same holders also go to the
     * PlayerReleaser in guideGrid, so both objects act on one shared state.
     */
    private final KeyEventHandler keys = new KeyEventHandler(ViewModelKt.getViewModelScope(vm), vm, none, ignore, none,
            ignore, tracks, ignore2, handled, job, ui, pressTime, 500L, longPress, index, row, inSection, position,
            menuIndex, entry);
    private final List<Channel> channels = new ArrayList<>();

    /**
     * Snapshot state with structural equality, the policy mutableStateOf uses by default.
     */
    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Advances the main looper's clock by millis and runs everything that falls due, which is how
     * the handler's delayed work fires here.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Live TV, the channel grid of All channels (15 channels) focused on the first channel. */
    @Before
    public void guideGrid() {
        // Runs work already posted to the main looper before the test writes its own state.
        idle(100);
        for (int i = 1; i <= 15; i++) {
            // Channel numbers 1 to 15 carry ids c1 to c15, so typing 12 must tune c12.
            channels.add(new Channel("c" + i, i, "Channel " + i, null, null, List.of("news"), "http://x/" + i, false, false, 0));
        }
        // empty supplies the phase and EPG values that data reuses; data has the single group ALL,
        // mapped to the 15 channels.
        GuideData empty = new GuideData(null, null, null, 0x3400);
        GuideData data = new GuideData(empty.phase, "", null, List.of(ChannelGroup.ALL), Map.of(ChannelGroup.ALL.id, channels),
                empty.epg, empty.epgPhase, 0, null, null, Collections.emptySet(), 0L, Collections.emptySet(),
                Collections.emptySet(), Collections.emptyList(), null);
        // Puts the data, the Guide section, the grid layout and the channel list into a copy of
        // the current state.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), data, NavSection.Guide, BrowseLayout.Grid, 0, 0, 0, 0L, 0L, 0L, false, null, false,
                null, 0, null, null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null,
                null, 0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null,
                null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, channels, null, null, null, null,
                null, null, null,
                ~0x37, -1, ~0x100000));
        // longPress holds the action for a held OK, built on the same view model and holders as
        // the handler.
        longPress.setValue(new PlayerReleaser(vm, none, ignore, none, ignore, tracks, ignore2, handled, job, pressTime,
                ui, index, row, inSection, position, menuIndex, entry));
    }

    @After
    public void closeDatabase() throws Exception {
        // Closes the shared database and clears its static instance by reflection, so each test
        // gets a fresh one.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** One key event as Compose hands it to onKeyEvent; the screen's state follows the view model, as collectAsState does. */
    private boolean send(int action, int code) throws Exception {
        // Copies the view model's state into ui before each event, as collectAsState would after
        // recomposition; without it the handler would act on the state from before the previous
        // key.
        ui.setValue(vm.uiState.getValue());
        // The event and down times are the current uptime, so time-based checks in the handler see
        // a fresh press.
        long now = SystemClock.uptimeMillis();
        Object event = androidx.compose.ui.input.key.KeyEvent.class.getMethod("box-impl", KeyEvent.class)
                .invoke(null, new KeyEvent(now, now, action, code, 0));
        return (Boolean) keys.invoke(event);
    }

    /**
     * A full click: down, then up, returning the view model's state after the up; the handler's
     * boolean results are ignored.
     */
    private GuideUiState press(int code) throws Exception {
        send(KeyEvent.ACTION_DOWN, code);
        send(KeyEvent.ACTION_UP, code);
        return vm.uiState.getValue();
    }

    @Test
    public void dpadDownMovesTheChannelSelection() throws Exception {
        // From index 0, one DOWN moves the selection to index 1, which is c2.
        GuideUiState s = press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, s.channelIndex);
        assertEquals("c2", s.getSelectedChannel().id);
    }

    @Test
    public void okOnAChannelPlaysItFullScreen() throws Exception {
        // OK on c2 commits it, goes full screen and stores c2 as last.channel in the repository's
        // preferences.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        GuideUiState s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("c2", s.committedChannelId);
        assertTrue(s.fullscreen);
        assertEquals("c2", vm.channelRepository.prefs.getString("last.channel", null));
    }

    @Test
    public void typedDigitsTuneTheirChannelNumberAfterThePause() throws Exception {
        // At first the digits are only collected: entry reads 12 and nothing is tuned. After 2.1 s
        // with no further key the entry is committed, channel number 12 (id c12) is tuned, and
        // entry goes back to EMPTY.
        assertTrue(send(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        assertTrue(send(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        assertEquals("12", ((ChannelEntry) entry.getValue()).digits);
        assertNull(vm.uiState.getValue().committedChannelId);
        idle(2_100);
        assertEquals("c12", vm.uiState.getValue().committedChannelId);
        assertEquals(ChannelEntry.EMPTY, entry.getValue());
    }

    @Test
    public void holdingOkOpensTheChannelMenuInsteadOfPlaying() throws Exception {
        // With OK still down, 600 ms is enough for the channel menu to open; the later key-up is
        // consumed but neither plays the channel nor goes full screen.
        assertTrue(send(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        idle(600);
        assertTrue(vm.uiState.getValue().channelMenuOpen);
        assertTrue(send(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        GuideUiState s = vm.uiState.getValue();
        assertNull(s.committedChannelId);
        assertFalse(s.fullscreen);
    }

    @Test
    public void channelUpInFullScreenZapsToTheNextChannelOfTheGroup() throws Exception {
        // OK plays c1 full screen; CHANNEL_UP then moves to the next channel of the ALL group, c2,
        // records c1 as previous and moves the grid selection to index 1.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState s = press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("c2", s.committedChannelId);
        assertEquals("c1", s.previousChannelId);
        assertEquals(1, s.channelIndex);
        assertTrue(s.fullscreen);
    }
}
