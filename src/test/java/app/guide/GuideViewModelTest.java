/*
 * Checks that positions saved through StorageAccess reach a GuideViewModel's continue-watching
 * lists. The test seeds uiState with a movie and a series catalogue and records four positions in
 * order. It then polls the main looper until all four appear in watchProgress. Movie entries must
 * match catalogue movies and the episode must match its series, with the newest first.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.media.StorageAccess;
import app.media3.Movie;
import app.media3.Series;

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
public class GuideViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // Closes the database and clears the static singleton field, so the next test opens a
        // fresh one.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void record(StorageAccess storage, String id, String kind, String seriesId) throws Exception {
        // Each record stores the id twice, kind "movie" or "episode", 1000 and 9000 ms, and an
        // optional series id. runBlocking waits for the write to finish.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> storage.record(id, id, kind, 1000L, 9000L, seriesId, cont));
        // The short sleep spaces successive records in time, so the order in which they were made
        // can be told apart.
        Thread.sleep(5);
    }

    @Test
    public void savedPositionsListNewestFirstInContinueWatching() throws Exception {
        Movie older = new Movie("1", "Older", "", List.of(), "mp4", "", 0f, 0L, false);
        Movie newer = new Movie("2", "Newer", "", List.of(), "mp4", "", 0f, 0L, false);
        Series show = new Series("42", "Show", "", 0f, List.of(), 0L);
        GuideViewModel vm = new GuideViewModel(app);
        // The catalogues as filterHidden leaves them in the state.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, List.of(older, newer), List.of(show),
                null, null, null, null, null,
                -1, -1, 262143999));

        StorageAccess storage = new StorageAccess(app);
        record(storage, "movie:1", "movie", null);
        record(storage, "episode:7", "episode", "42");
        record(storage, "movie:9", "movie", null); // not in the catalogue: left out
        // movie:2 is recorded last, so it is the newest entry.
        record(storage, "movie:2", "movie", null);

        GuideUiState state = vm.uiState.getValue();
        // Updates arrive asynchronously from the database. The loop idles the looper and sleeps up
        // to 250 times, until four entries are in.
        for (int i = 0; i < 250 && state.watchProgress.size() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            state = vm.uiState.getValue();
        }
        // All four records count here, including movie:9, which has no catalogue entry.
        assertEquals(4, state.watchProgress.size());
        // continueMovies keeps only catalogue movies, newest first: movie:2 recorded last, then
        // movie:1.
        assertEquals(List.of(newer, older), state.continueMovies);
        // The episode's series id 42 ties it to Show.
        assertEquals(List.of(show), state.continueSeries);
    }
}
