/*
 * Checks that starting the app under Robolectric sets up the shared Coil image loader and, on a
 * second start with a refresh hour chosen, arms an alarm and enqueues the unique nightly-refresh
 * work. The before hook clears WorkManager's static instance so that WorkManager initialises on
 * demand from the app. The after hook resets the image loader singleton and the
 * NightlyRefreshStore flag, so later tests in the same sandbox start clean. awaitStartupTask makes
 * the assertions wait until the app scope's startup coroutines have finished.
 */
package tech.jalnerex.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.nightly.NightlyRefreshRun;
import app.nightly.NightlyRefreshStore;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.network.NetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.Transition;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The process starts under the manifest's application: image loader, WorkManager and the nightly re-arm. */
@RunWith(RobolectricTestRunner.class)
public class TwomaxAppTest {

    @Before
    public void forgetWorkManager() throws Exception {
        // WorkManager's singleton outlives a test in Robolectric's class loader; here it starts on
        // demand from TwomaxApp as its Configuration.Provider.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        // setAccessible lets reflection write the field whatever its access modifier; nulling it
        // makes the next getInstance build a new instance.
        instance.setAccessible(true);
        instance.set(null, null);
        // A delegate left by another test would be returned before the default instance, so it is
        // cleared too.
        WorkManagerImpl.setDelegate(null);
    }

    @After
    public void forgetProcessState() {
        // Static state outlives the test in the sandbox: the next tests start without this loader and run.
        SingletonImageLoader.reset();
        NightlyRefreshStore.initialized = false;
    }

    /**
     * Takes the Job from appScope's context and polls its children every 25 ms, up to 200 times
     * (about 5 s). The final assertion makes the test fail if startup work is still running rather
     * than hang.
     */
    private static void awaitStartupTask(TwomaxApp app) throws InterruptedException {
        Job job = JobKt.getJob(app.appScope.getCoroutineContext());
        for (int i = 0; i < 200 && job.getChildren().iterator().hasNext(); i++) Thread.sleep(25);
        assertTrue(!job.getChildren().iterator().hasNext());
    }

    @Test
    public void startBuildsTheImageLoaderAndReArmsTheNightlyRefresh() throws Exception {
        TwomaxApp app = (TwomaxApp) RuntimeEnvironment.getApplication();
        ImageLoader loader = SingletonImageLoader.get(app);
        // Fetcher factories are pairs of a factory and the type it handles; the first registered
        // one must be the network fetcher for Coil's Uri.
        Pair<?, ?> fetcher = loader.getComponents().getFetcherFactories().get(0);
        assertTrue(fetcher.getFirst() instanceof NetworkFetcher.Factory);
        assertEquals(Reflection.getOrCreateKotlinClass(Uri.class), fetcher.getSecond());
        // 64 × 1024 × 1024 = 67,108,864 bytes, a 64 MiB memory cache.
        assertEquals(64L * 1024 * 1024, loader.getMemoryCache().getMaxSize());
        assertEquals(app.getCacheDir().getPath() + "/image_cache", loader.getDiskCache().getDirectory().toString());
        // The NONE transition factory in the defaults means images appear with no crossfade.
        assertSame(Transition.Factory.NONE, loader.getDefaults().getExtras().get(ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion)));
        // A second get returns the same object, so the loader is built once per process.
        assertSame(loader, SingletonImageLoader.get(app));

        // First start: the refresh is off, nothing is armed. Then a start with 03:00 chosen and
        // the last attempt 40 h ago.
        awaitStartupTask(app);
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        app.getSharedPreferences("twomax.settings", 0).edit().putString("playlists.nightlyRefresh", "Hour3").commit();
        // 40 × 3,600,000 ms = 144,000,000 ms, so the last attempt is well over a day old.
        new NightlyRefreshStore(app).save(new NightlyRefreshRun(System.currentTimeMillis() - 40 * 3600_000L, 0L, null, null));
        // Running onCreate again replays a process start with the stored hour and run history.
        app.onCreate();
        awaitStartupTask(app);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The alarm's trigger time, read in the default time zone, falls in the 03:00 hour chosen
        // above.
        assertEquals(3, at.get(Calendar.HOUR_OF_DAY));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("tech.jalnerex.tv.nightly-refresh").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
