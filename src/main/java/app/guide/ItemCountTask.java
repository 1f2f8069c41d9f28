package app.guide;

import android.app.Application;
import app.reminder.ReminderScheduler;

/**
 * Coroutine step that schedules reminders for pageId and then returns how many items the store
 * holds for it.
 */
public final class ItemCountTask extends m8.i_2 implements v8.e_2 {
    public final Application app;
    public final long pageId;
    public final GroupSelector repository;

    public ItemCountTask(Application application, long j, GroupSelector groupSelector, k8.c_2 continuation) {
        super(2, continuation);
        this.app = application;
        this.pageId = j;
        this.repository = groupSelector;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((ItemCountTask) k((h9.w_2) obj, (k8.c_2) obj2)).q(g8.a0_2.a);
    }

    @Override
    public final k8.c_2 k(Object obj, k8.c_2 continuation) {
        // Each create call builds a fresh instance with the same fields, bound to the new
        // continuation.
        return new ItemCountTask(this.app, this.pageId, this.repository, continuation);
    }

    @Override
    public final Object q(Object obj) {
        g8.a_2.e(obj);
        k9.d0_2 events = ReminderScheduler.reminderEvents;
        Application context = this.app;
        long j = this.pageId;
        // Scheduling runs before counting, on every run of this task.
        ReminderScheduler.schedule(context, j, 4);
        int size = this.repository.store.itemsFor(j).size();
        // The count is boxed because the coroutine result is an Object.
        return new Integer(size);
    }
}
