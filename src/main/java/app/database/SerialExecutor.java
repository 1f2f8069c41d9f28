/*
 * Queues tasks and hands them to a delegate executor one at a time. In kind 0, each command is
 * wrapped in a DispatchTask of kind 0, which runs the command and then calls scheduleNext. So the
 * next queued wrapper reaches the delegate only after the previous command has finished or thrown.
 * Kind 1 queues QueuedTask wrappers instead.
 */
package app.database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import executors.QueuedTask;

import kotlin.jvm.internal.Intrinsics;

public final class SerialExecutor implements Executor {
    /**
     * The task most recently handed to the delegate, or null once the queue has run dry; execute
     * starts a new chain only while this is null.
     */
    public Runnable active;
    public final int kind;
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final Object lock;

    /**
     * Kind 1 skips the null check on the executor; every other kind requires a non-null executor.
     */
    public SerialExecutor(Executor executor, int kind) {
        this.kind = kind;
        if (kind != 1) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            this.delegate = executor;
            this.tasks = new ArrayDeque();
            this.lock = new Object();
            return;
        }
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        switch (this.kind) {
            case 0:
                // Polling and setting active both happen under the lock that execute also holds,
                // so execute's null check always sees the value that matches the queue.
                synchronized (this.lock) {
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                    }
                }
                return;
            default:
                // This branch takes no lock of its own; when called from execute, it runs with the
                // lock already held.
                Runnable next = (Runnable) this.tasks.poll();
                this.active = next;
                if (next != null) {
                    this.delegate.execute(next);
                }
                return;
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(runnable, "command");
                synchronized (this.lock) {
                    // For example, if two commands arrive while idle, the first wrapper is handed
                    // off at once. The second waits until the first wrapper's finally block calls
                    // scheduleNext.
                    this.tasks.offer(new DispatchTask(0, runnable, this));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    // Kind 1 queues a QueuedTask of kind 1 that holds this executor and the
                    // command, with false as its last argument.
                    this.tasks.add(new QueuedTask(1, this, runnable, false));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }
}
