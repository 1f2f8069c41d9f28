package tech.jalnerex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.compose.ui.platform.ComposeView;
import app.tvhome.HomeScreenSync;
import app.tvhome.MovieKey;
import app.tvhome.ShowKey;
import link.LinkRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen starts under the app and takes launcher entries and deep links. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class MainActivityTest {
    private portal.PortalServer portal;

    @Before
    public void forgetWorkManager() throws Exception {
        // Every start loads the stored playlist: the portal stand-in's.
        portal = new portal.PortalServer(0, java.nio.file.Path.of("stubs/servers/portal/data"));
        RuntimeEnvironment.getApplication().getSharedPreferences("licence", 0).edit().putString("playlists",
                "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"" + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        // Runs before any activity is built, since a WorkManager instance, view-model factory or
        // UI dispatcher flag left over from an earlier test would otherwise carry over.
        ScreenTexts.resetProcessState();
    }

    @After
    public void forgetProcessState() throws Exception {
        // Waits for the guide load and the app-scope jobs to end before the portal closes below.
        ScreenTexts.forgetAppState();
        portal.close();
    }

    @Test
    public void launcherEntryStartsTheScreenWithItsLink() throws Exception {
        // Parsing this URI back with URI_INTENT_SCHEME gives the starting intent.
        String uri = HomeScreenSync.INSTANCE.buildIntentUri(RuntimeEnvironment.getApplication(), new ShowKey("night shift/1"));
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)).setup();
        // Runs the work that setup queued before the pending request is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        // The nonce is 1 because this is the first request the activity takes.
        assertEquals(new LinkRequest(new ShowKey("night shift/1"), 1), activity.pendingRequest.getValue());
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(ComposeView.class, content.getChildAt(0).getClass());
        controller.pause().stop().destroy();
    }

    @Test
    public void channelLinkOpensTheChannelOnceTheStartLoadListsIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("twomaxtv://open/channel/201"))).setup();
        app.guide.GuideViewModel vm = new androidx.lifecycle.ViewModelProvider(controller.get()).get(app.guide.GuideViewModel.class);
        // Allows up to 200 rounds of 50 ms of looper clock, because the channel is committed only
        // once the start load lists channel 201.
        for (int i = 0; i < 200 && !"201".equals(vm.uiState.getValue().committedChannelId); i++) {
            // Frames (and the composition's effects) come with the main looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        app.guide.GuideUiState state = vm.uiState.getValue();
        assertEquals("201", state.committedChannelId);
        assertEquals("201", state.getSelectedChannel().id);
        assertEquals(true, state.fullscreen);
        // The live target's id is "live:" plus the channel id, and its address is the live
        // channel's stream URL.
        assertEquals(new app.guide.PlaybackTarget("live:201", state.getLiveChannel().streamUrl), app.guide.GuideScreenKt.playbackTarget(state, vm));
        controller.pause().stop().destroy();
    }

    @Test
    public void remoteKeysReachTheGuideKeyMap() {
        // The hold-OK tip was shown before: it does not take the first keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the first frames settle; navIndex 0 is the side column's first section.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        app.guide.GuideViewModel vm = new androidx.lifecycle.ViewModelProvider(controller.get()).get(app.guide.GuideViewModel.class);
        assertEquals(0, vm.uiState.getValue().navIndex);

        // D-pad down in the side column moves to the next section.
        controller.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        controller.get().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        assertEquals(1, vm.uiState.getValue().navIndex);
        controller.pause().stop().destroy();
    }

    @Test
    public void malformedLinksAreIgnoredAndRepeatsGetANewNonce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A plain launch with no data leaves no pending request.
        assertNull(activity.pendingRequest.getValue());
        // Each link is wrong in one way: a wrong scheme, an extra path segment, a host other than
        // open, a broken or control-character escape, an unknown type, or an id that decodes to a
        // space.
        for (String bad : new String[] {"https://open/movie/1", "twomaxtv://open/movie/1/2", "twomaxtv://play/movie/1",
                "twomaxtv://open/movie/%4", "twomaxtv://open/movie/%0A", "twomaxtv://open/song/1", "twomaxtv://open/movie/%20"}) {
            activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(bad)));
            assertNull(bad, activity.pendingRequest.getValue());
        }
        // The type ignores case, the id keeps it; query and fragment are dropped; escapes decode as UTF-8.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("TwomaxTV://open/MOVIE/Caf%C3%A9?x=1#y")));
        assertEquals(new LinkRequest(new MovieKey("Café"), 1), activity.pendingRequest.getValue());
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("twomaxtv://open/movie/Caf%C3%A9")));
        // The same link a second time is not dropped: its nonce rises to 2, so the request differs
        // from the last one.
        assertEquals(new LinkRequest(new MovieKey("Café"), 2), activity.pendingRequest.getValue());
        controller.pause().stop().destroy();
    }
}
