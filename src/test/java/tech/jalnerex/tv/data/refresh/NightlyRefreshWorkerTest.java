/*
 * Runs the nightly refresh end to end. Each test sets a provisioned xtream playlist on a local
 * PortalServer, applies the Hour4 schedule, fires the resulting alarm's PendingIntent and waits
 * for the unique WorkManager work to finish. It then reads the outcome from NightlyRefreshStore.
 * Setup reports a validated internet network, rebuilds WorkManager on this test's application and
 * stores the Hour4 and Portal settings. The three tests cover a success that caches the catalogue,
 * a refused login that records its error, and a run skipped after a recent success.
 */
package tech.jalnerex.tv.data.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.catalogue.CachedCatalogue;
import app.media.CatalogueCache;
import app.catalogue.ScheduleSettings;
import app.nightly.NightlyRefreshRun;
import app.nightly.NightlyRefreshScheduler;
import app.nightly.NightlyRefreshStore;
import app.nightly.RefreshDecision;
import app.sources.StreamResolver;
import java.nio.file.Path;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import portal.PortalServer;
import provision.ProvisionedPlaylist;

/** The alarm's broadcast queues the nightly work, which refreshes against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightlyRefreshWorkerTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private static PortalServer portal;

    @BeforeClass
    public static void startPortal() throws Exception {
        // One stand-in for the class: the shared HTTP client keeps connections to its port.
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
    }

    @After
    public void forgetPlaylists() {
        // activeSources is static, so it is emptied to keep the playlist set in alarmFires from
        // reaching other tests.
        StreamResolver.activeSources = List.of();
    }

    @AfterClass
    public static void stopPortal() {
        portal.close();
    }

    @Before
    public void setUp() throws Exception {
        // Lets the store initialise again in this test.
        NightlyRefreshStore.initialized = false;
        // The television is online: WorkManager's CONNECTED constraint wants a validated network.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the active network, which is the one the connectivity
        // checks read.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // WorkManager's singleton outlives a test in Robolectric's class loader: start it afresh
        // on this test's application.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);
        // WorkManager.initialize throws if an instance already exists, which is why the static
        // fields are cleared first.
        WorkManager.initialize(app, new Configuration.Builder().build());
        app.getSharedPreferences("twomax.settings", 0).edit()
                .putString("playlists.nightlyRefresh", "Hour4").putString("playlists.kind", "Portal").commit();
    }

    private NightlyRefreshRun alarmFires(String password) throws Exception {
        // Only the password varies between tests, so the portal either accepts or refuses the demo
        // account.
        StreamResolver.activeSources = List.of(new ProvisionedPlaylist("p1", "Home", "xtream", portal.host(), "demo", password, "", null));
        // applyChoice lives on a Kotlin object, reached from Java through INSTANCE; it arms the
        // alarm for 04:00.
        NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, app, ScheduleSettings.Hour4);
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        PendingIntent alarm = shadowOf(alarmManager).getNextScheduledAlarm().operation;
        // The alarm is cancelled before it is sent, so a non-null alarm found later can only have
        // been armed by the finished run.
        alarmManager.cancel(alarm);
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
        alarm.send();
        // Idling the main looper delivers the broadcast to its receiver, which queues the work.
        shadowOf(Looper.getMainLooper()).idle();
        WorkManager work = WorkManager.getInstance(app);
        // Polls up to 300 times at about 50 ms each, roughly 15 s, for the first work info to
        // reach a finished state.
        for (int i = 0; i < 300; i++) {
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork("tech.jalnerex.tv.nightly-refresh").get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                // A finished state can also be failed or cancelled, and only SUCCEEDED passes. The
                // refused-login test relies on this, so there the worker must succeed and keep the
                // error in the store.
                assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
                // The one-shot alarm is armed again for the next night.
                assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
                return (NightlyRefreshRun) new NightlyRefreshStore(app).stateHolder.getValue();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Reached only when all 300 polls found the work unfinished.
        throw new AssertionError("the nightly work did not finish");
    }

    @Test
    public void refreshAgainstThePortalRecordsSuccess() throws Exception {
        NightlyRefreshRun run = alarmFires("secret");
        assertTrue(run.lastSuccessUtc > 0);
        // The two times may differ by at most 60,000 ms, so the success was recorded by this run.
        assertEquals(run.lastAttemptUtc, run.lastSuccessUtc, 60_000L);
        assertNull(run.lastError);
        // The cache key is the portal host and username joined by "|".
        CachedCatalogue cached = new CatalogueCache(app).readCatalogue(portal.host() + "|demo");
        assertEquals(5, cached.channels.size());
    }

    @Test
    public void refusedLoginRecordsTheError() throws Exception {
        NightlyRefreshRun run = alarmFires("wrong");
        assertEquals(0L, run.lastSuccessUtc);
        // A wrong password leaves the success time at zero and stores the portal's 401 message.
        assertEquals("The portal refused this account (HTTP 401) — it looks expired or blocked.", run.lastError);
    }

    @Test
    public void aSuccessLessThanTwelveHoursOldSkipsTheRun() throws Exception {
        // 3,600,000 ms puts the last success one hour ago, inside the twelve-hour window.
        long success = System.currentTimeMillis() - 3600_000L;
        app.getSharedPreferences("twomax.refresh", 0).edit().putLong("last.success", success).commit();

        NightlyRefreshRun run = alarmFires("secret");

        assertEquals(RefreshDecision.RecentlyRefreshed, run.lastSkip);
        assertEquals(success, run.lastSuccessUtc);
        // No catalogue is cached, so the skipped run never fetched from the portal.
        assertNull(new CatalogueCache(app).readCatalogue(portal.host() + "|demo"));
    }
}
