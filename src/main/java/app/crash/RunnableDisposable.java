/*
 * Disposing removes the pending task from the wrapped view's handler, so a posted callback that
 * has not yet run is dropped.
 */
package app.crash;

import coroutines.DisposableHandle;
import coroutines.ResumeTask;

public final class RunnableDisposable implements DisposableHandle {
    public final ResumeTask task;
    public final HandlerWrapper view;

    public RunnableDisposable(HandlerWrapper view, ResumeTask task) {
        this.view = view;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.view.handler.removeCallbacks(this.task);
    }
}
