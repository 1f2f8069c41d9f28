/*
 * Checks that NightlyRefreshScheduler.applyChoice arms an exact wake-up alarm at the chosen hour,
 * and that choosing Off removes both that alarm and the unique WorkManager job. setUp resets
 * NightlyRefreshStore's static flag and rebuilds WorkManager's singleton, so each test starts from
 * an empty scheduler. The test then reads the alarm back through Robolectric's ShadowAlarmManager,
 * the "armed" flag through NightlyRefreshStore's preferences, and the job's state through
 * WorkManager.
 */
package app.nightly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import app.catalogue.ScheduleSettings;
import java.util.Calendar;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightlyRefreshSchedulerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // The static flag is reset so no value left from an earlier test carries into this one.
        NightlyRefreshStore.initialized = false;
        // WorkManager's singleton outlives a test in Robolectric's class loader: start it afresh
        // on this test's application.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // WorkManager.initialize refuses to run when an instance already exists, so both the
        // default instance and the delegate are cleared first.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    @Test
    public void anHourArmsTheAlarmForItsNextSlotAndOffCancelsAlarmAndWork() throws Exception {
        // Taken before scheduling so the trigger can be bounded: it must fall after this moment
        // and no more than one day later.
        long before = System.currentTimeMillis();
        NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, app, ScheduleSettings.Hour3);

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(3, at.get(Calendar.HOUR_OF_DAY));
        // None of the three fields can be negative, so their sum is zero only when each is zero;
        // that pins the alarm to exactly 03:00:00.000.
        assertEquals(0, at.get(Calendar.MINUTE) + at.get(Calendar.SECOND) + at.get(Calendar.MILLISECOND));
        assertTrue(alarm.triggerAtTime > before && alarm.triggerAtTime <= before + 24 * 3600_000L);
        assertTrue(new NightlyRefreshStore(app).prefs.getBoolean("armed", false));

        // Enqueuing the unique job first gives Off something to cancel. WorkManager keeps a
        // cancelled job's info, which is why one CANCELLED entry is expected below.
        NightlyRefreshScheduler.schedule(app, ExistingWorkPolicy.KEEP);
        NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, app, ScheduleSettings.Off);

        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(new NightlyRefreshStore(app).prefs.getBoolean("armed", false));
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("tech.jalnerex.tv.nightly-refresh").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }
}
