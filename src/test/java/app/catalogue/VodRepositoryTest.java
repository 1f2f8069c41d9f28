/*
 * Drives VodRepository against a local PortalServer set as the only active source. One refresh is
 * checked for its categories and per-category movie lists, then a movie detail is fetched. After
 * the server is closed, the test checks the error a further refresh leaves and the catalogue a
 * newly built repository restores from its disk cache. A second test clears the sources to check
 * the Unsupported phase and its message. The static StreamResolver.activeSources is set in setUp
 * and emptied in tearDown, which also closes the server.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.media.SelectionStore;
import app.media3.Category;
import app.media3.Movie;
import app.media3.MovieDetail;
import app.sources.StreamResolver;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import portal.PortalServer;
import provision.ProvisionedPlaylist;

/** The movie catalogue from the portal stand-in, and from the disk cache once the portal is down. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodRepositoryTest {
    private PortalServer portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
        StreamResolver.activeSources = Collections.singletonList(
                new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null));
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        portal.close();
        StreamResolver.activeSources = Collections.emptyList();
    }

    private VodRepository repository() {
        // Fresh SelectionStore and SettingsStore per call, so a repository built after another
        // shares only persisted data with it.
        return new VodRepository(app, new SelectionStore(app, new SettingsStore(app)), PlaylistKind.Portal);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(List<?> items) {
        // Handles both element types the test reads: Movie entries by their name field, Category
        // entries by getName(); any other type would fail the cast.
        return items.stream().map(i -> i instanceof Movie ? ((Movie) i).name : ((Category) i).getName()).collect(Collectors.toList());
    }

    @Test
    public void moviesFromThePortalThenFromTheCacheWhenThePortalIsDown() throws Exception {
        VodRepository online = repository();
        // refresh is a suspend function; runBlocking supplies the continuation and waits for it to
        // finish before the state is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> online.refresh(c));
        VodData data = (VodData) online.state.getValue();
        assertEquals(LoadState3.Ready, data.phase);
        assertEquals(Arrays.asList("All movies", "Drama", "Comedy"), names(data.categories));
        assertEquals(Arrays.asList("The Long Voyage", "Laugh Track"), names((List<?>) data.moviesByCategory.get("__all_movies__")));
        // Category ids 10 and 11 split the all-movies list: Laugh Track alone in 11, and The Long
        // Voyage first in 10, read below.
        assertEquals(Arrays.asList("Laugh Track"), names((List<?>) data.moviesByCategory.get("11")));
        Movie voyage = (Movie) ((List<?>) data.moviesByCategory.get("10")).get(0);
        MovieDetail detail = (MovieDetail) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> online.fetchDetail(voyage, c));
        assertEquals("Cy Placeholder", detail.director);

        // Settings' Reload fetches again over a catalogue on screen; with the portal down its error shows.
        portal.close();
        // This second refresh runs on the same instance, whose state still holds the catalogue
        // from the first refresh.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> online.refresh(c));
        assertNotNull(((VodData) online.state.getValue()).error);
        VodRepository restarted = repository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> restarted.refresh(c));
        VodData cached = (VodData) restarted.state.getValue();
        // The cached catalogue stays on screen; the failed fetch only leaves its error.
        assertEquals(LoadState3.Ready, cached.phase);
        assertNotNull(cached.error);
        // Equality with the first repository's lists shows the restarted one rebuilt the same
        // categories and per-category movies from disk.
        assertEquals(data.categories, cached.categories);
        assertEquals(data.moviesByCategory, cached.moviesByCategory);
    }

    @Test
    public void aPlaylistWithoutAPortalHasNoMovies() throws Exception {
        // Overrides the single source set in setUp, leaving the repository nothing to fetch from.
        StreamResolver.activeSources = Collections.emptyList();
        VodRepository samples = repository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> samples.refresh(c));
        VodData data = (VodData) samples.state.getValue();
        assertEquals(LoadState3.Unsupported, data.phase);
        assertEquals("This playlist has no movies", data.error);
    }
}
