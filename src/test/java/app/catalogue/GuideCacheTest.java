/*
 * Checks the on-disk guide window cache for one portal key: EpgCacheWriter writes it, and
 * CacheEpgLoader reads the same programmes and window end back only under that key. A different
 * key finds nothing. Once the stored file holds text that is not gzip, the loader returns null and
 * deletes the file. The writer and loader are suspend lambdas driven to completion by run, so each
 * write has finished before the next read starts.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.media3.Programme;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The guide window kept on disk: written, read back for its own portal only, and dropped when unreadable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideCacheTest {

    /**
     * The writer and loader are handed over as raw Function2 suspend lambdas, so the raw,
     * unchecked cast lets runBlocking drive them on the test thread and return their result; the
     * cast is what both suppressed warnings cover.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Object lambda) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) lambda);
    }

    @Test
    public void guideWindowIsCachedPerPortal() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        GuideRepository repository = new GuideRepository(app);
        ArrayList<Programme> programmes = new ArrayList<>(Arrays.asList(
                new Programme(1_000L, 2_000L, "news.hd", "Morning News", null),
                new Programme(2_000L, 3_000L, "news.hd", "Weather", "Rain later")));
        // The window from 0 to 10_000 holds both programmes, and its end is the value the read
        // must return as windowEndUtc.
        run(new EpgCacheWriter(repository, "host|ann", 0L, 10_000L, programmes, null));

        CachedEpg cached = (CachedEpg) run(new CacheEpgLoader(repository, "host|ann", null, 0));
        assertEquals(programmes, cached.programmes);
        assertEquals(10_000L, cached.windowEndUtc);
        // Another portal key gets null even though a cache file for the first key exists.
        assertNull(run(new CacheEpgLoader(repository, "other|bob", null, 0)));

        File file = new File(repository.guideStore.directory, "epg.2.json.gz");
        // Plain text replaces the cached gzip data, so decompressing it fails on the next load.
        Files.write(file.toPath(), "not gzip".getBytes());
        assertNull(run(new CacheEpgLoader(repository, "host|ann", null, 0)));
        // The loader both reports the miss and removes the unreadable file.
        assertFalse(file.exists());
    }
}
