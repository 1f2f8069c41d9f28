package app.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.guide.GuideViewModel;
import app.reminder.Reminder;
import app.reminder.ReminderPreferences;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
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
public class CoroutineTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        WatchDatabase.getInstance(app).close();
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Branch 10 counts the waiting reminders on IO and puts the count into the guide state. */
    @Test
    public void reminderCountReachesTheGuideState() throws Exception {
        long now = System.currentTimeMillis();
        new ReminderPreferences(app, 0).saveList("reminders", List.of(
                new Reminder(now + 7_200_000L, now + 9_000_000L, "c3", "Sport", "Later"),
                new Reminder(now + 9_200_000L, now + 9_900_000L, "c4", "News", "Late")), true);
        GuideViewModel vm = new GuideViewModel(app);

        CoroutineTask task = new CoroutineTask(vm, app, 10);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> task.invoke(scope, cont));
        assertEquals(2, vm.uiState.getValue().reminderCount);
    }
}
