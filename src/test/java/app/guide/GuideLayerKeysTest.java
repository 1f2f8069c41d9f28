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

import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.catalogue.LoadState;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Programme;
import app.reminder.ReminderPreferences;
import fenlebex.ProgrammeIndex;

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

/**
 * The keys of the guide screen's layers (GuideScreenKt.overlayKey through KeyEventHandler and
 * handleMainKey): the OSD over a full-screen channel, the track picker, the guide grid's programme
 * details with their reminder, the channel menu; and the view model's choices for those layers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuideLayerKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final GuideViewModel vm = new GuideViewModel(app);
    private final long now = System.currentTimeMillis();
    private final Channel news = new Channel("c1", 1, "News One", null, "e1", List.of(), "http://x/1");
    private final Programme onNow = new Programme(now - 600_000L, now + 600_000L, "e1", "Headlines", null);
    private final Programme later = new Programme(now + 600_000L, now + 4_200_000L, "e1", "Late Film", "A film");
    private final Choice english = new Choice("English", false, null, 0, null);
    private final Choice german = new Choice("Deutsch", true, null, 1, null);
    private final List<Object> calls = new ArrayList<>();
    private final MutableState ui = state(null);
    private final MutableState menuIndex = state(0);
    private KeyEventHandler keys;

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The guide's data as the repository publishes it: All channels (News One, Sport), News One's guide. */
    @Before
    public void guide() {
        Function0 togglePlay = () -> calls.add("play/pause");
        Function1 seek = delta -> calls.add(delta);
        Function2 selectTrack = (kind, choice) -> calls.add(List.of(kind, choice));
        keys = new KeyEventHandler(ViewModelKt.getViewModelScope(vm), vm, togglePlay, seek, () -> Unit.INSTANCE,
                x -> Unit.INSTANCE, new TrackLists(List.of(english, german), List.of()), selectTrack, state(false), state(null),
                ui, state(null), 500L, state(null), state(0), state(null), state(false), state(0), menuIndex,
                state(ChannelEntry.EMPTY));
        List<Channel> channels = List.of(news, new Channel("c2", 2, "Sport", null, null, List.of(), "http://x/2"));
        vm.channelRepository.state.setValue(new GuideData(FetchState.Ready, "", null, List.of(ChannelGroup.ALL),
                Map.of(ChannelGroup.ALL.id, channels), new ProgrammeIndex(Map.of("e1", List.of(onNow, later)), now - 3_600_000L,
                now + 86_400_000L), LoadState.Ready, 0, null, null, Collections.emptySet(), 0L, Collections.emptySet(),
                Collections.emptySet(), Collections.emptyList(), null));
        idle();
    }

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** One key as Compose hands it to onKeyEvent (press and release); the screen's state follows the view model. */
    private GuideUiState press(int code) throws Exception {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            ui.setValue(vm.uiState.getValue());
            long time = SystemClock.uptimeMillis();
            keys.invoke(androidx.compose.ui.input.key.KeyEvent.class.getMethod("box-impl", KeyEvent.class)
                    .invoke(null, new KeyEvent(time, time, action, code, 0)));
        }
        idle();
        return vm.uiState.getValue();
    }

    /** The guide grid on News One with the focus time at [cursor], the hold-OK tip shown when [tip]. */
    private void grid(long cursor, boolean tip) {
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, NavSection.Guide, BrowseLayout.Grid, 0, 0, 0, 0L, cursor, 0L, false, null, false,
                null, 0, null, null, tip, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null,
                0, 0, null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0,
                false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                ~(0x6 | 0x10 | 0x20 | 0x80 | 0x10000), -1, -1));
    }

    @Test
    public void fullScreenOkOpensTheOsdWhoseButtonsActAndLeftShowsTheGuide() throws Exception {
        grid(0L, false);
        assertEquals("c1", press(KeyEvent.KEYCODE_DPAD_CENTER).committedChannelId);
        GuideUiState s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(s.osdVisible);
        assertEquals(OsdRow.Progress, s.osdRow);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("play/pause"), calls);
        // Live TV does not seek; Down goes to the buttons, Right walks them and stops at the last (Stats).
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(OsdRow.Buttons, press(KeyEvent.KEYCODE_DPAD_DOWN).osdRow);
        for (int i = 0; i < 9; i++) {
            s = press(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        assertEquals(7, s.osdControlIndex);
        assertTrue(press(KeyEvent.KEYCODE_DPAD_CENTER).statsVisible);
        // Favorite (button 1) adds the playing channel to the favourites, stored for the next start.
        for (int i = 0; i < 6; i++) {
            press(KeyEvent.KEYCODE_DPAD_LEFT);
        }
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(Collections.singleton("c1"), s.data.favorites);
        assertTrue(vm.channelRepository.prefs.getStringSet("favorites", null).contains("c1"));
        // Audio (button 4) opens the track picker on the track playing; Up and OK choose English.
        for (int i = 0; i < 3; i++) {
            press(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(TrackKind.Audio, s.trackPicker);
        assertEquals(1, s.trackPickerIndex);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertNull(press(KeyEvent.KEYCODE_DPAD_CENTER).trackPicker);
        assertEquals(List.of(TrackKind.Audio, english), calls.get(1));
        // With the OSD hidden, Left leaves full screen for the guide over the video.
        vm.clearErrorState();
        s = press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertFalse(s.fullscreen);
        assertTrue(s.guideOverVideo);
    }

    @Test
    public void programmeAheadShowsItsDetailsWhoseOkSetsAndCancelsTheReminderAndTheMenuActsOnTheChannel() throws Exception {
        // OK on the hold-OK tip only closes it ("Press OK to continue"), stored as shown.
        grid(later.startUtcMillis, true);
        GuideUiState s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(s.tipVisible);
        assertNull(s.programmeDetails);
        assertEquals(1, vm.channelRepository.prefs.getInt("holdOkShownForVersion", 0));
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertNull(s.committedChannelId);
        assertEquals(later, s.programmeDetails.programme);
        assertTrue(s.programmeDetails.canRemind);
        assertFalse(s.programmeDetails.reminderSet);
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(s.programmeDetails.reminderSet);
        assertEquals("Reminder set: Late Film", s.toast.text);
        assertEquals(1, s.reminderCount);
        assertEquals(1, new ReminderPreferences(app, 0).loadActive(now).size());
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(s.programmeDetails.reminderSet);
        assertEquals("Reminder cancelled", s.toast.text);
        assertEquals(0, new ReminderPreferences(app, 0).loadActive(now).size());

        // The channel menu (Menu): favourite, programme details, hide; Down twice and OK hides the channel.
        vm.hideOverlay();
        assertTrue(press(KeyEvent.KEYCODE_MENU).channelMenuOpen);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, menuIndex.getValue());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        s = press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(s.channelMenuOpen);
        assertEquals(0, menuIndex.getValue());
        assertEquals(Collections.singleton("c1"), s.data.hiddenChannelIds);
        assertEquals(List.of("c2"), ((List<Channel>) s.visibleAllChannels).stream().map(c -> c.id).toList());
    }

    @Test
    public void osdButtonsChannelMenuRowsAndBannerFollowWhatPlaysAndWhatIsFocused() {
        grid(0L, false);
        GuideUiState s = vm.uiState.getValue();
        assertEquals(PlayerControls.mainControls, GuideViewModel.infoTags(s));
        PlayingCatchup catchup = new PlayingCatchup(news, onNow);
        GuideUiState replay = GuideUiState.copy(s, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0,
                0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, catchup, null, 0, false, null, null, false, 0,
                null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0, null, false, 0, 0, null,
                0, null, null, null, null, null, null, null, null, null, null, null, -1, ~0x40000, -1);
        assertEquals(PlayerControls.liveControls, GuideViewModel.infoTags(replay));
        // No programme under the cursor: no details row; in the groups pane only hiding the group.
        assertEquals(List.of(ChannelMenuAction.ToggleFavorite, ChannelMenuAction.HideChannel), GuideViewModel.channelSubtitle(s));
        vm.setFilter(BrowseLayout.Groups);
        assertEquals(List.of(ChannelMenuAction.HideGroup), GuideViewModel.channelSubtitle(vm.uiState.getValue()));
        // The banner shows what airs now on the committed channel.
        assertNull(vm.bannerLayout(s));
        vm.commitChannel("c1", null, true);
        assertEquals(onNow, vm.bannerLayout(vm.uiState.getValue()));
    }
}
