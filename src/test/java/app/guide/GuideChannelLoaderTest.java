/*
 * Checks how the loader brings backup-link summaries into the guide's UI state. Links republished
 * by the repository are taken in when the backup-link setting is stored. Without that setting, the
 * shown links are cleared and the stored time goes to -1. After each test, the shared watch
 * database is closed and its static instance cleared, so the next test opens a fresh one.
 */
package app.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.backup.BackupLinks;
import app.catalogue.GuideData;
import java.lang.reflect.Field;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tech.jalnerex.tv.data.progress.WatchDatabase;

/** Backup-link summaries taken into the guide state when the repository rebuilds its index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideChannelLoaderTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void closeDatabase() throws Exception {
        // Closing alone would leave the singleton pointing at a closed database; nulling the
        // private static field makes the next getInstance build a new one.
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void publish(GuideViewModel vm, BackupLinks links) {
        // Starts from the repository's current state so that only the links change.
        GuideData data = vm.channelRepository.state.getValue();
        vm.channelRepository.state.setValue(GuideData.copy(data, null, null, null, null, null, null, null, 0, null, links, null, 0L, null, null, null, null, 0xFDFF));
        // Idling lets the view model's collectors on the main looper see the new state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRebuiltIndexIsTakenIn() throws Exception {
        // commit writes the setting before the view model is built.
        app.getSharedPreferences("twomax.settings", 0).edit().putString("playlists.backupLink", "Same").commit();
        GuideViewModel vm = new GuideViewModel(app);
        // The 5 here is the time later expected in lastEpgTime.
        BackupLinks links = new BackupLinks(5L, 3, false);

        publish(vm, links);
        // The loader reads on the IO dispatcher and resumes on the main looper.
        for (int i = 0; i < 100 && vm.lastEpgTime != 5L; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(links, vm.uiState.getValue().backupLinks);
        assertEquals(5L, vm.lastEpgTime);
    }

    @Test
    public void withBackupLinksOffTheShownLinksAreCleared() throws Exception {
        GuideViewModel vm = new GuideViewModel(app);
        BackupLinks links = new BackupLinks(5L, 3, false);
        // Links are put straight into the UI state so that clearing them can be seen.
        vm.uiState.setValue(GuideUiState.copy(
                vm.uiState.getValue(), null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null,
                null, false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0,
                null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null,
                0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null,
                null, null, links, null,
                -1, -1, 201326591));
        // A stored time is set so that its reset to -1 can be seen.
        vm.lastEpgTime = 5L;

        // runBlocking runs the suspend call to completion on this thread before the checks.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new GuideChannelLoader(vm).loadBackupLinks(c));

        assertEquals(BackupLinks.EMPTY, vm.uiState.getValue().backupLinks);
        assertEquals(-1L, vm.lastEpgTime);
    }
}
