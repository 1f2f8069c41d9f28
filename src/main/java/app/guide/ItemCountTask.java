/*
 * Suspend lambda body run by the Kotlin coroutine machinery. invoke makes a fresh copy bound to
 * the given continuation through create, then runs invokeSuspend with Unit. The body has no
 * suspension points, so it completes in one pass and returns its result directly.
 */
package app.guide;

import android.app.Application;
import app.reminder.ReminderScheduler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Coroutine step that schedules reminders for nowMillis and then returns how many items the store
 * holds for it.
 */
public final class ItemCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application app;
    public final long nowMillis;
    public final GuideViewModel viewModel;

    public ItemCountTask(Application application, long nowMillis, GuideViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.app = application;
        this.nowMillis = nowMillis;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemCountTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the captured fields, so every run starts from the same inputs.
        return new ItemCountTask(this.app, this.nowMillis, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        MutableSharedFlow events = ReminderScheduler.reminderEvents;
        Application context = this.app;
        long j = this.nowMillis;
        ReminderScheduler.scheduleAlarms(context, j, 4);
        int size = this.viewModel.store.loadActive(j).size();
        // The size is boxed because the coroutine result is an Object.
        return new Integer(size);
    }
}
