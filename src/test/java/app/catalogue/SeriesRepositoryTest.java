/*
 * Drives SeriesRepository against a local PortalServer that the single active source points at. It
 * checks the loaded categories and shows, a fetched detail, a per-category sort choice, and the
 * cached result after the server is closed. setUp and tearDown swap the static
 * StreamResolver.activeSources, so each test starts and ends with a known source list. The
 * repository built after the close shares nothing in memory with the first, so whatever it shows
 * came from persisted storage.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.media.SelectionStore;
import app.media3.Series;
import app.media3.SeriesCategory;
import app.media3.SeriesDetail;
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

/** The shows catalogue from the portal stand-in, its per-category sort, and the cache after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeriesRepositoryTest {
    private PortalServer portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
        // activeSources is static, so this assignment reaches every repository built in the test;
        // tearDown empties it so later tests are not left pointing at a closed server.
        StreamResolver.activeSources = Collections.singletonList(
                new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null));
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        portal.close();
        StreamResolver.activeSources = Collections.emptyList();
    }

    private SeriesRepository repository() {
        // Each call builds fresh SelectionStore and SettingsStore objects over the same
        // Application, so two repositories share only what those stores have persisted.
        return new SeriesRepository(app, new SelectionStore(app, new SettingsStore(app)), PlaylistKind.Portal);
    }

    private static List<String> titles(SeriesData data, String categoryId) {
        // Maps one category's list to show names in list order, so sort assertions can compare
        // whole sequences.
        return ((List<?>) data.seriesByCategory.get(categoryId)).stream().map(s -> ((Series) s).name).collect(Collectors.toList());
    }

    @Test
    public void showsFromThePortalKeepTheirSortAndComeFromTheCacheWhenThePortalIsDown() throws Exception {
        SeriesRepository online = repository();
        // load is a suspend function, so Java calls it inside runBlocking and hands it the
        // continuation c; the call returns once loading has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> online.load(c));
        SeriesData data = (SeriesData) online.state.getValue();
        assertEquals(LoadState3.Ready, data.phase);
        assertEquals(Arrays.asList("All shows", "Crime", "Nature"),
                ((List<?>) data.categories).stream().map(s -> ((SeriesCategory) s).name).collect(Collectors.toList()));
        assertEquals(Arrays.asList("Night Shift", "Quiet Farm"), titles(data, "__all_series__"));
        SeriesDetail detail = (SeriesDetail) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> online.fetchDetail((Series) ((List<?>) data.seriesByCategory.get("20")).get(0), c));
        assertEquals("Gil Placeholder", detail.director);

        // Z to A for all shows: republished at once, and stored for this portal.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> online.saveSelection("__all_series__", CatalogueSort.ZToA, c));
        SeriesData sorted = (SeriesData) online.state.getValue();
        assertEquals(Arrays.asList("Quiet Farm", "Night Shift"), titles(sorted, "__all_series__"));
        assertEquals(CatalogueSort.ZToA, sorted.sortByCategory.get("__all_series__"));
        // Category 20 was not touched, so it keeps the Provider sort: sort choices are kept per
        // category id.
        assertEquals(CatalogueSort.Provider, sorted.sortByCategory.get("20"));

        // Closing the server makes the next load fail, so anything the restarted repository shows
        // must come from disk.
        portal.close();
        SeriesRepository restarted = repository();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> restarted.load(c));
        SeriesData cached = (SeriesData) restarted.state.getValue();
        assertEquals(LoadState3.Ready, cached.phase);
        // The failed fetch leaves an error beside the Ready phase instead of replacing the cached
        // catalogue, and the Z-to-A order saved before the restart is applied again.
        assertNotNull(cached.error);
        assertEquals(Arrays.asList("Quiet Farm", "Night Shift"), titles(cached, "__all_series__"));
        assertEquals(sorted.categories, cached.categories);
    }
}
