/*
 * Checks that opening a movie link before the catalogue has loaded waits instead of giving up.
 * openLink runs inside runBlocking on its own thread, and at first no movie detail is open. The
 * test then pushes a Ready catalogue that holds the movie into the view model's state flow. The
 * link is expected to finish by selecting the Movies section with that movie's detail open.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import app.catalogue.FetchState;
import app.catalogue.GuideData;
import app.guide.GuideUiState;
import app.guide.GuideViewModel;
import app.guide.NavSection;
import app.media3.Movie;
import app.tvhome.MovieKey;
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
@Config(application = Application.class)
public class LinkNavigationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // The watch database singleton is closed and its cached field cleared, so a later test
        // opens a new instance.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void movieLinkWaitsForTheCatalogueThenOpensItsDetail() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        Movie movie = new Movie("7", "Seven", "", List.of(), "mp4", "", 0f, 0L, false);
        java.util.concurrent.FutureTask<Object> opener = new java.util.concurrent.FutureTask<>(() -> BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, cont) -> LinkNavigationKt.openLink(vm, new MovieKey("7"), cont)));
        new Thread(opener).start();
        // 200 ms lets openLink start. With no catalogue yet, no movie detail may be open.
        Thread.sleep(200);
        assertNull(vm.uiState.getValue().movieDetailFor);

        // The start load ends and the catalogue arrives: the link's movie is now visible.
        GuideData started = GuideData.copy(vm.uiState.getValue().data, FetchState.Ready, null, null, null, null, null, null, 0, null,
                null, null, 0L, null, null, null, null, 0xFFFE);
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), started, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, List.of(movie),
                null, null, null, null, null, null,
                -2, -1, 0x0FFFFFFF & ~0x200000));
        // Waits up to five seconds for openLink to return. If it does not finish in time, get
        // throws and the test fails.
        opener.get(5, java.util.concurrent.TimeUnit.SECONDS);

        GuideUiState state = vm.uiState.getValue();
        assertSame(NavSection.Movies, state.section);
        assertEquals(movie, state.movieDetailFor);
    }
}
