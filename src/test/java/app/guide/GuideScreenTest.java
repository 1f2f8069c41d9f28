package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.lifecycle.ViewModelProvider;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import tech.jalnerex.tv.MainActivity;

/** What the guide screen draws (GuideContent, built by GuideScreen), from the start (MainActivity) and the remote's keys, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private portal.PortalServer portal;
    private ActivityController<MainActivity> controller;
    private GuideViewModel vm;

    @Before
    public void start() throws Exception {
        // The portal's data, its guide moved to now: Morning Bulletin on Harbour News for this hour (from half an
        // hour ago, so that it still airs at any minute of a run), Weather Watch next.
        Path data = tech.jalnerex.tv.ScreenTexts.portalData();
        long hour = (System.currentTimeMillis() - 1_800_000L) / 60_000L * 60_000L;
        Files.writeString(data.resolve("guide.xml"), "<tv><channel id=\"harbour.news\"><display-name>Harbour News</display-name></channel>"
                + programme(hour, "Morning Bulletin") + programme(hour + 3_600_000L, "Weather Watch") + "</tv>");
        portal = new portal.PortalServer(0, data);
        tech.jalnerex.tv.ScreenTexts.resetProcessState();
        context.getSharedPreferences("licence", 0).edit().putString("playlists", "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\""
                + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        // The hold-OK tip was shown before: it does not take the first keys.
        context.getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
    }

    private static String programme(long start, String title) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMddHHmmss +0000");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return "<programme start=\"" + format.format(start) + "\" stop=\"" + format.format(start + 3_600_000L)
                + "\" channel=\"harbour.news\"><title>" + title + "</title></programme>";
    }

    /** The app starts from the launcher, or from [link]. */
    private void start(String link) {
        controller = Robolectric.buildActivity(MainActivity.class, link == null ? null
                : new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup();
        vm = new ViewModelProvider(controller.get()).get(GuideViewModel.class);
    }

    /** The live guide's All channels group, focus on its first channel, Harbour News, once its guide is in. */
    private void toFirstChannel() throws InterruptedException {
        start(null);
        await(s -> !s.visibleAllChannels.isEmpty() && s.data.epg.findAiring("harbour.news", System.currentTimeMillis()) != null);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    @After
    public void forgetProcessState() throws Exception {
        controller.pause().stop().destroy();
        tech.jalnerex.tv.ScreenTexts.forgetAppState();
        portal.close();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the app until [done] holds for its state (at most 20 s of its clock). */
    private GuideUiState await(Predicate<GuideUiState> done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.test(vm.uiState.getValue()); i++) {
            idle(50);
            Thread.sleep(25);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        // Animations in and out run to their end.
        idle(600);
        return vm.uiState.getValue();
    }

    private void press(int keyCode) {
        long down = SystemClock.uptimeMillis();
        controller.get().dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, keyCode, 0));
        idle(30);
        controller.get().dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, keyCode, 0));
        idle(40);
    }

    /** The texts the screen draws, in drawing order. */
    private List<String> texts() {
        return tech.jalnerex.tv.ScreenTexts.texts(controller.get());
    }

    /** Whether a spinner is drawn (a placed node with progress semantics), as the screen stands now. */
    private boolean spinning() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        root.measureAndLayoutForTest();
        return root.getSemanticsOwner().getUnmergedRootSemanticsNode().getChildren().stream().anyMatch(GuideScreenTest::spinner);
    }

    private static boolean spinner(SemanticsNode node) {
        return node.getLayoutInfo().isPlaced() && node.getConfig().contains(SemanticsProperties.INSTANCE.getProgressBarRangeInfo())
                || node.getChildren().stream().anyMatch(GuideScreenTest::spinner);
    }


    @Test
    public void aChosenChannelPlaysFullScreenUnderItsBanner() throws Exception {
        toFirstChannel();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.fullscreen);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Harbour News", "Morning Bulletin")));
        assertFalse(shown.contains("All channels"));
    }

    @Test
    public void okOverAChannelShowsTheOsdWhoseButtonsOpenTheStatsAndTheTrackPicker() throws Exception {
        start("twomaxtv://open/channel/101");
        await(s -> s.fullscreen && s.data.epg.findAiring("harbour.news", System.currentTimeMillis()) != null);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.osdVisible);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Harbour News", "Morning Bulletin", "Play", "Favorite")));
        // Down to the buttons, Right along them to the last, Stats; then back to Audio.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 9; i++) press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(texts().contains("Stream stats"));
        for (int i = 0; i < 3; i++) press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        shown = texts();
        assertTrue(shown.toString(), shown.subList(shown.lastIndexOf("Stats"), shown.size()).containsAll(List.of("Audio", "Nothing in this stream")));
    }

    @Test
    public void menuOnAChannelShowsItsMenuCardWhoseFirstRowAddsItToTheFavorites() throws Exception {
        toFirstChannel();
        press(KeyEvent.KEYCODE_MENU);
        await(s -> s.channelMenuOpen);
        List<String> shown = texts();
        // Titled with the channel, labelled with its group.
        List<String> card = shown.subList(shown.lastIndexOf("Harbour News"), shown.size());
        assertTrue(shown.toString(), card.containsAll(List.of("All channels", "Add to favorites", "Hide this channel")));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(await(s -> !s.channelMenuOpen).data.favorites.contains("101"));
    }

    @Test
    public void aProgrammeAheadShowsItsDetailsAndRemindMeSetsAReminder() throws Exception {
        toFirstChannel();
        // Right: the focus moves on to the next programme; OK opens its details.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.programmeDetails != null);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("Weather Watch", "Remind me")));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        await(s -> s.toast != null);
        assertTrue(texts().containsAll(List.of("Reminder set: Weather Watch", "Cancel reminder")));
    }

    @Test
    public void typedDigitsShowTheChannelTheyNumberAndTuneIt() throws Exception {
        // The tuned channel's spinner turns for ever; with animations off the clock can run.
        android.provider.Settings.Global.putFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        start(null);
        await(s -> !s.visibleAllChannels.isEmpty());
        press(KeyEvent.KEYCODE_3);
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("3", "Match Day")));
        assertEquals("Match Day", await(s -> s.getLiveChannel() != null).getLiveChannel().name);
        assertTrue(texts().contains("Match Day"));
    }

    @Test
    public void theFirstLoadShowsASpinnerUntilTheChannelsAreListed() throws Exception {
        // The spinner turns for ever; with animations off it stands still and the clock can run.
        android.provider.Settings.Global.putFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // Another load holds the guide's load lock: the first one waits, with nothing listed yet.
        assertTrue(app.catalogue.GuideRepository.loadMutex.tryLock(null));
        start(null);
        idle(600);
        assertTrue(spinning());
        app.catalogue.GuideRepository.loadMutex.unlock(null);
        await(s -> !s.visibleAllChannels.isEmpty());
        assertFalse(spinning());
    }
}
