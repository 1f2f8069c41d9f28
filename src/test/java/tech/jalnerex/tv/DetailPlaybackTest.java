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
import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import app.catalogue.BufferSize;
import app.guide.EffectFactory;
import app.guide.PlaybackFailure;
import app.guide.PlayerKt;
import app.media3.Movie;
import app.xtream.XtreamClient;
import app.xtream.XtreamConfig;
import app.xtream.XtreamProvider;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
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
        if (controller != null) controller.pause().stop().destroy();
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
        // Nothing left queued for the next test's screen (Compose's main dispatcher waits on what it posted).
        shadowOf(Looper.getMainLooper()).idle();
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
            Thread.sleep(20);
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

    @Test
    public void theMyListButtonOfAMovieOrShowPageAddsItAndTakesItOut() throws Exception {
        start("twomaxtv://open/movie/5002");
        await(s -> s.movieDetailFor != null, 30);

        // Right: the second button; OK adds the movie to My list, OK again takes it out.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, vm.uiState.getValue().detailButtonIndex);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState added = await(GuideUiState::isDetailInMyList, 5);
        assertEquals("Laugh Track", ((app.catalogue.MyListEntry) added.myList.get(0)).name);
        assertNull(added.moviePlaying);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(await(s -> !s.isDetailInMyList(), 5).myList.isEmpty());

        // A show's page: Up from its first episode reaches the buttons, Right the second one, OK adds the show.
        press(KeyEvent.KEYCODE_BACK);
        controller.get().onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("twomaxtv://open/show/7001")));
        await(s -> s.seriesDetail != null, 30);
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(vm.uiState.getValue().seriesDetailOnButtons);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("Show:7001", ((app.catalogue.MyListEntry) await(GuideUiState::isDetailInMyList, 5).myList.get(0)).key());
        assertNull(vm.uiState.getValue().episodePlaying);
    }

    /** Plays until [done] holds: the clip runs to its end on the main clock. */
    private GuideUiState playUntil(Predicate<GuideUiState> done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.test(vm.uiState.getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.test(vm.uiState.getValue()));
        return vm.uiState.getValue();
    }

    @Test
    public void aShowPageChangesSeasonPlaysTheEpisodeAndItsEndClosesIt() throws Exception {
        start("twomaxtv://open/show/7001");
        GuideUiState page = await(s -> s.seriesDetail != null, 30);
        assertEquals(2, page.seriesDetail.seasons.size());

        // Right: season 2, its one episode; Left: season 1 again; Down: its second episode.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, vm.uiState.getValue().seasonIndex);
        assertEquals("90021", GuideScreenKt.episodesOf(vm.uiState.getValue()).get(0).id);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("90012", playing.episodePlaying.episode.id);
        assertEquals("Night Shift", playing.episodePlaying.seriesName);
        assertEquals(new PlaybackTarget("episode:90012", "http://" + portal.host() + "/series/demo/secret/90012.mkv"),
                GuideScreenKt.playbackTarget(playing, vm));

        // The player plays the portal's clip to its end, which closes the episode and saves where it ended.
        playUntil(s -> s.episodePlaying == null);
        WatchProgressEntity saved = progress("episode:90012", row -> true);
        assertEquals("7001", saved.seriesId);
        assertEquals(8000, saved.durationMs);
        assertNotNull(vm.uiState.getValue().seriesDetailFor);
    }

    @Test
    public void okOnACatchUpProgrammePlaysItsTimeshiftAddressOnThePortalsClock() throws Exception {
        // The portal's guide lists a programme on the archived channel that ended an hour ago.
        Path data = java.nio.file.Files.createTempDirectory("portal");
        try (java.util.stream.Stream<Path> files = java.nio.file.Files.list(Path.of("stubs/servers/portal/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) java.nio.file.Files.copy(file, data.resolve(file.getFileName()));
        }
        long start = System.currentTimeMillis() / 60_000 * 60_000 - 2 * 3_600_000L;
        SimpleDateFormat xmltv = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        xmltv.setTimeZone(TimeZone.getTimeZone("UTC"));
        java.nio.file.Files.writeString(data.resolve("guide.xml"), "<tv><channel id=\"harbour.news\"><display-name>Harbour News</display-name></channel>"
                + "<programme start=\"" + xmltv.format(new Date(start)) + "\" stop=\"" + xmltv.format(new Date(start + 3_600_000L))
                + "\" channel=\"harbour.news\"><title>Harbour Report</title></programme></tv>");
        portal.close();
        portal = new portal.PortalServer(0, data);
        RuntimeEnvironment.getApplication().getSharedPreferences("licence", 0).edit().putString("playlists",
                "[{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"" + portal.host() + "\",\"username\":\"demo\",\"password\":\"secret\"}]").commit();
        start(null);
        await(s -> s.data.epgPhase == app.catalogue.LoadState.Ready, 30);

        // The side column down to Catch-up, Right to its days, Right to the day's programmes, OK.
        for (int i = 0; i < 5; i++) press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        GuideUiState playing = vm.uiState.getValue();
        assertEquals("Harbour Report", playing.catchupPlaying.programme.title);

        // The start on the portal's clock (its account's Europe/Berlin), the length in minutes.
        SimpleDateFormat berlin = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        berlin.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        assertEquals(new PlaybackTarget("catchup:101:" + start, "http://" + portal.host() + "/timeshift/demo/secret/60/"
                + berlin.format(new Date(start)) + "/101.ts"), GuideScreenKt.playbackTarget(playing, vm));
        // The portal serves it: the clip plays to its end, which closes the programme.
        playUntil(s -> s.catchupPlaying == null);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anAddressThePortalRefusesGivesThePlaybackFailureTheErrorOverlayReads() throws Exception {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        MutableState failure = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        ExoPlayer[] built = new ExoPlayer[1];
        Function2<Composer, Integer, Unit> root = (composer, changed) -> {
            built[0] = PlayerKt.rememberPlayer(BufferSize.Large, composer);
            EffectsKt.DisposableEffect(built[0], new EffectFactory(built[0], failure, 1), composer, 0);
            return Unit.INSTANCE;
        };
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, root));
        shadowOf(Looper.getMainLooper()).idle();

        // The movie's address with a password the portal does not know.
        String url = new XtreamProvider(new XtreamClient(new XtreamConfig(portal.host(), "demo", "wrong")), "ts")
                .movieUrl(new Movie("5001", "The Long Voyage", null, List.of(), "mkv", null, 0f, 0L, false));
        built[0].setMediaItem(MediaItem.fromUri(url));
        built[0].prepare();
        for (int i = 0; i < 300 && failure.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(new PlaybackFailure("Can't reach this stream. Try again shortly.", false, 2004), failure.getValue());
        view.disposeComposition();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
