/*
 * Checks ReminderScheduler.scheduleAlarms against reminders saved through ReminderPreferences. The
 * scheduler must set an alarm one minute before a reminder's start. When that alarm's broadcast
 * runs, the reminder must move from the "reminders" list to the "pending" list, leaving no alarm
 * behind. A second test checks that pending holds at most eight reminders and drops the earliest
 * start when a due reminder joins it.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderSchedulerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * The tests read the raw stored JSON through prefs.prefs and decode it with
     * ReminderCodec.parseReminders.
     */
    private final ReminderPreferences prefs = new ReminderPreferences(context, 0);

    @Test
    public void alarmOneMinuteBeforeStartThenTheBroadcastMovesItToPending() throws Exception {
        long start = System.currentTimeMillis() + 30_000L;
        Reminder news = new Reminder(start, start + 3_600_000L, "c7", "News", "Evening news");
        prefs.saveList("reminders", Collections.singletonList(news), true);

        // A "now" two minutes before the start leaves the reminder more than a minute away, so an
        // alarm is set instead of the reminder moving at once.
        ReminderScheduler.scheduleAlarms(context, start - 120_000L, 0);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger is 60 000 ms before the start.
        assertEquals(start - 60_000L, alarm.getTriggerAtMs());

        // The wake-up time has come (the programme starts in 30 s): the alarm's own broadcast runs.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(news), ReminderCodec.parseReminders(prefs.prefs.getString("pending", null)));
        assertTrue(ReminderCodec.parseReminders(prefs.prefs.getString("reminders", null)).isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void pendingKeepsTheEightLatestStarts() {
        long now = System.currentTimeMillis();
        List<Reminder> pending = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            // These started 1 to 8 minutes ago, so i = 8 gives the oldest start.
            pending.add(new Reminder(now - i * 60_000L, now + 3_600_000L, "c" + i, "Channel", "Show " + i));
        }
        prefs.saveList("pending", pending, true);
        Reminder due = new Reminder(now + 30_000L, now + 3_600_000L, "c9", "Films", "Late film");
        prefs.saveList("reminders", Collections.singletonList(due), true);

        // With "now" only 30 s before its start, the due reminder falls inside the one-minute lead
        // and is moved straight into pending.
        ReminderScheduler.scheduleAlarms(context, now, 0);
        List<Reminder> kept = ReminderCodec.parseReminders(prefs.prefs.getString("pending", null));
        assertEquals(8, kept.size());
        // The due reminder has the latest start and sits last. Show 8, the oldest, is dropped to
        // keep the count at eight.
        assertEquals(due, kept.get(7));
        assertTrue(!kept.contains(pending.get(7)));
    }
}
