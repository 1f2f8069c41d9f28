package tech.jalnerex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;
import app.guide.GuideScreenKt;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.IdCounter;
import app.guide.PlaybackTarget;
import app.nightly.NightlyRefreshStore;
import coil3.SingletonImageLoader;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import tech.jalnerex.tv.data.progress.WatchDatabase;
import watchprogress.WatchProgressEntity;

/** Movie and series pages open, and movies, episodes and catch-up programmes play from the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailPlaybackTest {
    /** The size of the portal's data/clip.wav. */
    private static final long CLIP_BYTES = 64058;
    private portal.PortalServer portal;
    private ActivityController<MainActivity> controller;
    private GuideViewModel vm;

    @Before
    public void startPortal() throws Exception {
        portal = new portal.PortalServer(0, Path.of("stubs/servers/portal/data"));
        RuntimeEnvironment.getApplication().getSharedPreferences("licence", 0).edit().putString("playlists",
                "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"" + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        // The hold-OK tip was shown before: Back goes to what plays.
        RuntimeEnvironment.getApplication().getSharedPreferences("twomax.guide", 0).edit().putInt("holdOkShownForVersion", 1).commit();
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @After
    public void stop() throws Exception {
        controller.pause().stop().destroy();
        for (int i = 0; i < 200 && app.catalogue.GuideRepository.loadMutex.isLocked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        kotlinx.coroutines.Job job = kotlinx.coroutines.JobKt.getJob(((TwomaxApp) RuntimeEnvironment.getApplication()).appScope.getCoroutineContext());
        for (int i = 0; i < 400 && job.getChildren().iterator().hasNext(); i++) Thread.sleep(25);
        app.sources.StreamResolver.activeSources = java.util.List.of();
        portal.close();
        SingletonImageLoader.reset();
        NightlyRefreshStore.initialized = false;
        WatchDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void start(String link) throws Exception {
        Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        vm = new ViewModelProvider(controller.get()).get(GuideViewModel.class);
        await(s -> !s.visibleAllChannels.isEmpty(), 30);
        // The catalogues load as the browse screen loads them when their section opens.
        new Thread(new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.channelStore.refresh(cont)))).start();
        new Thread(new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.favoriteStore.refresh(cont)))).start();
    }

    /** Runs the main looper (frames, effects) until [done] holds of the guide state, at most [seconds] of its clock. */
    private GuideUiState await(Predicate<GuideUiState> done, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !done.test(vm.uiState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        return vm.uiState.getValue();
    }

    private void press(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** OK, then the player reads the portal's clip (the stream counter grows) and plays [millis] of the main clock. */
    private void okAndPlay(int millis) throws InterruptedException {
        long read = IdCounter.nextId.get();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 300 && IdCounter.nextId.get() - read < CLIP_BYTES / 2; i++) Thread.sleep(20);
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The watch-progress row of [id] once one meets [done]. */
    private WatchProgressEntity progress(String id, Predicate<WatchProgressEntity> done) throws InterruptedException {
        return (WatchProgressEntity) await(s -> s.watchProgress.containsKey(id) && done.test((WatchProgressEntity) s.watchProgress.get(id)), 20)
                .watchProgress.get(id);
    }

    @Test
    public void aMoviePagePlaysTheMovieBackSavesItsPositionAndResumeStartsThere() throws Exception {
        start("twomaxtv://open/movie/5001");
        GuideUiState page = await(s -> s.movieDetail != null, 30);
        assertEquals("A cargo ship is caught in a winter storm.", page.movieDetail.plot);

        okAndPlay(2000);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("5001", playing.moviePlaying.id);
        assertEquals(new PlaybackTarget("movie:5001", "http://" + portal.host() + "/movie/demo/secret/5001.mkv"),
                GuideScreenKt.playbackTarget(playing, vm));

        // Back stops it and saves where it stood in the portal's eight-second clip.
        press(KeyEvent.KEYCODE_BACK);
        WatchProgressEntity saved = progress("movie:5001", row -> true);
        assertNull(vm.uiState.getValue().moviePlaying);
        assertEquals(8000, saved.durationMs);
        assertTrue(saved.positionMs > 0 && saved.positionMs < 8000);

        // OK again (Resume): it starts there.
        okAndPlay(300);
        press(KeyEvent.KEYCODE_BACK);
        WatchProgressEntity resumed = progress("movie:5001", row -> row.updatedAtUtc > saved.updatedAtUtc);
        assertTrue(resumed.positionMs >= saved.positionMs);
    }
}
