/*
 * Runs SyncTask instances to completion and checks their effects: loading and clearing a playback
 * target on a real ExoPlayer, reporting a dead live channel as a backup hop in the view model's
 * state, and writing VOD lists to the disk cache. Each run call waits for its task, so the asserts
 * after it see the result. After each test the WatchDatabase singleton is closed and its static
 * instance field cleared, so the next test opens a fresh database.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import app.catalogue.CachedVod;
import app.catalogue.PlaylistKind;
import app.catalogue.SettingsStore;
import app.catalogue.VodRepository;
import app.media.SelectionStore;
import app.media3.Movie;
import app.media3.MovieCategory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SyncTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        // The field is private, so it is reached by reflection; nulling it makes the next
        // getInstance build a new database.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @SuppressWarnings("unchecked")
    private static void run(SyncTask task) throws Exception {
        // The task is passed as the coroutine body of runBlocking, which returns only when the
        // task finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) task);
    }

    @Test
    public void newTargetPlaysItAndNullStopsAndClears() throws Exception {
        // A 188-byte file of zeros gives the player a local file URI to load.
        File media = File.createTempFile("channel", ".ts");
        Files.write(media.toPath(), new byte[188]);
        String url = media.toURI().toString();
        ExoPlayer player = new ExoPlayer.Builder(app).build();
        MutableState played = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        List<Object> reported = new ArrayList<>();
        PlaybackTarget target = new PlaybackTarget("live:7", url);

        run(new SyncTask(target, player, (kotlin.jvm.functions.Function1<Object, Unit>) id -> { reported.add(id); return Unit.INSTANCE; }, played, null, 0));
        assertEquals(1, player.getMediaItemCount());
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertTrue(player.getPlaybackState() != Player.STATE_IDLE);
        // The target is stored in played once it is loaded.
        assertEquals(target, played.getValue());

        // A null target empties the playlist, returns the player to idle and clears played.
        run(new SyncTask(null, player, (kotlin.jvm.functions.Function1<Object, Unit>) id -> { reported.add(id); return Unit.INSTANCE; }, played, null, 0));
        assertEquals(0, player.getMediaItemCount());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertNull(played.getValue());
        // One report per run, in order: the target's id, then null; Arrays.asList is used because
        // List.of rejects null.
        assertEquals(java.util.Arrays.asList("live:7", null), reported);
        player.release();
    }

    @Test
    public void onlyListedErrorsOfLiveTargetsReportTheChannelDead() throws Exception {
        File index = new File(app.getCacheDir(), "catalogue/links.txt");
        index.getParentFile().mkdirs();
        // A links index under the cache directory that gives ch1 one backup URL, tab-separated and
        // prefixed "S:".
        Files.write(index.toPath(), "#links\nch1\tS:http://127.0.0.1:9/backup.ts\n".getBytes(StandardCharsets.UTF_8));
        GuideViewModel vm = new GuideViewModel(app);
        MutableState watchingLive = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        PlaybackTarget live = new PlaybackTarget("live:ch1", "http://127.0.0.1:9/ch1.ts");

        // Code 1000 is not one of the listed errors; a movie target is not live.
        run(new SyncTask(new PlaybackFailure("x", false, 1000), live, vm, watchingLive, null));
        // Error 2001 on a target whose id starts "movie:" is also ignored, though it shares the
        // live URL.
        run(new SyncTask(new PlaybackFailure("x", false, 2001), new PlaybackTarget("movie:ch1", live.url), vm, watchingLive, null));
        // Sleeping and then idling lets any background work post its state update before the
        // check.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.uiState.getValue().backupHop);

        run(new SyncTask(new PlaybackFailure("x", false, 2001), live, vm, watchingLive, null));
        // Polls up to 200 times at 10 ms, about 2 s, until the hop appears.
        for (int i = 0; i < 200 && vm.uiState.getValue().backupHop == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The hop names ch1 and carries the backup URL from the index without its "S:" prefix.
        assertEquals(new BackupHop("ch1", 1, "http://127.0.0.1:9/backup.ts", "", true, false), vm.uiState.getValue().backupHop);
    }

    @Test
    public void vodListsAreWrittenToTheDiskCache() throws Exception {
        VodRepository vod = new VodRepository(app, new SelectionStore(app, new SettingsStore(app)), PlaylistKind.M3u);
        List<MovieCategory> categories = List.of(new MovieCategory("1", "Drama"));
        List<Movie> movies = List.of(new Movie("5", "Night Film", "", List.of("1"), "mp4", "", 0f, 0L, false));

        // Writes the categories and movies under the key "portal-a".
        run(new SyncTask(vod, "portal-a", categories, movies, null, 3));
        // Reading back the same key returns lists equal to those written.
        CachedVod cached = vod.cache.readVod("portal-a");
        assertEquals(movies, cached.movies);
        assertEquals(categories, cached.categories);
    }
}
