/*
 * Checks the backup ladder that a stalled live channel walks. LiveStallReporter is run as a
 * coroutine with true and the current target, and it records in backupHop which alternate link to
 * try next. A links index in the cache directory gives channel ch2 one extra link, so the first
 * stall hops to that link and the second finds none left.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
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
public class LiveStallReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aStalledLiveChannelHopsToItsBackupLinkAndTheExhaustedLadderStops() throws Exception {
        // The catalogue links index is written before the view model is created: one tab-separated
        // line giving ch2 one extra link.
        File index = new File(app.getCacheDir(), "catalogue/links.txt");
        index.getParentFile().mkdirs();
        Files.write(index.toPath(), "ch2\tA:M3u:http://127.0.0.1:9/other.ts\n".getBytes(StandardCharsets.UTF_8));
        GuideViewModel vm = new GuideViewModel(app);
        MutableState watchingLive = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        // urls[step] is the link playing at each step: first the primary, then the backup taken
        // from the index.
        String[] urls = {"http://127.0.0.1:9/ch2.ts", "http://127.0.0.1:9/other.ts"};
        // Step 0 expects hop 1 to the backup, labelled M3U; step 1 expects hop 2 with no URL, an
        // empty label and the last boolean true.
        BackupHop[] expected = {
            new BackupHop("ch2", 1, "http://127.0.0.1:9/other.ts", "M3U", false, false),
            new BackupHop("ch2", 2, null, "", false, true),
        };
        for (int step = 0; step < 2; step++) {
            PlaybackTarget target = new PlaybackTarget("live:ch2", urls[step]);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) new LiveStallReporter(true, target, vm, watchingLive, null));
            // The hop arrives asynchronously, so the test polls up to 200 times, 10 ms apart,
            // draining the main looper each time; if it never matches, the assertion shows the
            // last value seen.
            for (int i = 0; i < 200 && !expected[step].equals(vm.uiState.getValue().backupHop); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(expected[step], vm.uiState.getValue().backupHop);
        }
    }
}
