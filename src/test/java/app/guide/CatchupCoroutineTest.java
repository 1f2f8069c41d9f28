/*
 * Checks that when the player reports the end of a stream while both a movie and an episode are
 * marked as playing, the catch-up coroutine clears the movie and keeps the episode. The test seeds
 * the view model's state directly, runs the coroutine to completion on the test thread with
 * runBlocking, and then reads the state back.
 */
package app.guide;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.compose.runtime.SnapshotStateKt;

import app.media3.Episode;
import app.media3.Movie;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tech.jalnerex.tv.data.progress.WatchDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CatchupCoroutineTest {
    /**
     * Robolectric's application context; the view model and the database singleton are both built
     * from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        // Clears the private static singleton field after closing it, so the next test opens a
        // fresh database instead of getting back the closed instance.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theEndOfAMovieClosesTheMovieBeforeAnEpisode() throws Exception {
        // A fresh view model per test, so only the state seeded below affects the outcome.
        GuideViewModel vm = new GuideViewModel(app);
        Movie movie = new Movie("1", "Film", "", List.of(), "mp4", "", 0f, 0L, false);
        PlayingEpisode episode = new PlayingEpisode(new Episode("e1", 1, 1, "Pilot", "mp4", "", "", 0, "", ""), "Show");
        // Puts the movie and the episode into the state at the same time, which is the conflict
        // the end-of-stream handling has to settle.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, movie, null, null, 0, 0, null, null, false,
                0, 0, false, episode, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x10000000 ^ -1, 0x80 ^ -1, -1));

        // The player reported the end of the stream.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new CatchupCoroutine(true, vm, SnapshotStateKt.mutableStateOf(vm.uiState.getValue(), SnapshotStateKt.structuralEqualityPolicy()), null));
        // The movie is the one closed by the end of the stream.
        assertNull(vm.uiState.getValue().moviePlaying);
        // The episode survives, so only one of the two was dropped.
        assertNotNull(vm.uiState.getValue().episodePlaying);
    }
}
