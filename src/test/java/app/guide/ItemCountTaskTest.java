/*
 * Checks that ItemCountTask, run to completion as a coroutine body, reports how many saved
 * reminders are still waiting after it schedules them. The test stores three reminders timed from
 * one captured moment, runs the task under runBlocking and compares the number it returns.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.reminder.Reminder;
import app.reminder.ReminderPreferences;
import java.lang.reflect.Field;
import java.util.List;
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
public class ItemCountTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Closes the shared WatchDatabase and then clears its private static instance field by
     * reflection, so the next test opens a fresh database for its own Robolectric application
     * instead of getting the closed one.
     */
    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Reminders due now move to pending and ended ones are dropped; the count is the reminders still waiting. */
    @Test
    public void countsTheRemindersStillWaitingAfterScheduling() throws Exception {
        // All times are offsets from this one captured value: one reminder ended an hour ago, one
        // starts in 30 seconds and one in two hours. The same value goes to the task, so the split
        // cannot drift while the test runs.
        long now = System.currentTimeMillis();
        new ReminderPreferences(app, 0).saveList("reminders", List.of(
                new Reminder(now - 7_200_000L, now - 3_600_000L, "c1", "News", "Ended"),
                new Reminder(now + 30_000L, now + 3_600_000L, "c2", "Films", "Due"),
                new Reminder(now + 7_200_000L, now + 9_000_000L, "c3", "Sport", "Later")), true);

        ItemCountTask task = new ItemCountTask(app, now, new GuideViewModel(app), null);
        // The task is cast to Function2 so runBlocking can call it as its block; only the reminder
        // two hours out is left waiting, hence 1.
        assertEquals(1, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) task));
    }
}
