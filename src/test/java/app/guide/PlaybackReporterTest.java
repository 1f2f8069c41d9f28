/*
 * Runs PlaybackReporter against a real ExoPlayer playing 90 seconds of silence for a movie and
 * checks that a watch-progress row reaches the view model. The player is prepared first and polled
 * until its duration is known. The reporter runs inside withTimeoutOrNull for 5.5 seconds, enough
 * for one save; the test then polls the view model's watchProgress map for the movie's key and
 * checks the row's title, kind and duration.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.SilenceMediaSource;

import app.media3.Movie;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;
import watchprogress.WatchProgressEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aPlayingMovieSavesItsPositionEveryFiveSeconds() throws Exception {
        ExoPlayer player = new ExoPlayer.Builder(app).build();
        // 90,000,000 microseconds of silence, which is 90 seconds and shows up as durationMs
        // 90000.
        player.setMediaSource(new SilenceMediaSource(90_000_000L));
        player.prepare();
        // ExoPlayer prepares on its own playback thread, so the test polls up to 300 times, 10 ms
        // apart, until the duration is known and the reporter has a real length to save.
        for (int i = 0; i < 300 && player.getDuration() == C.TIME_UNSET; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        GuideViewModel vm = new GuideViewModel(app);
        // Id 5 matches the movie:5 key of the target and of the map lookup below.
        Movie movie = new Movie("5", "Night Film", "", List.of(), "mp4", "", 0f, 0L, false);
        // A copy of the current state carrying movie.
        GuideUiState playing = GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, movie, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                ~0x10000000, -1, 0x0FFFFFFF);
        // paused is false, so playback counts as running.
        MutableState paused = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        MutableState ui = SnapshotStateKt.mutableStateOf(playing, SnapshotStateKt.structuralEqualityPolicy());
        PlaybackTarget target = new PlaybackTarget("movie:5", "http://127.0.0.1:9/5.mp4");

        // One save is due after five seconds; the loop runs until it is cancelled.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeoutOrNull(5500L,
                (s, c) -> PlaybackReporterKt.PlaybackReporter(target, true, paused, player, vm, ui, c), cont));
        WatchProgressEntity row = null;
        // The save reaches the view model's state asynchronously, so the test polls for up to
        // about 3 s.
        for (int i = 0; i < 300 && row == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            row = (WatchProgressEntity) vm.uiState.getValue().watchProgress.get("movie:5");
        }
        assertNotNull(row);
        assertEquals("Night Film", row.title);
        assertEquals("movie", row.kind);
        assertEquals(90_000L, row.durationMs);
        // Releases the player and the threads it started.
        player.release();
    }
}
