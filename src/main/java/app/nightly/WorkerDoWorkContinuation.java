/*
 * Holds the state NightlyRefreshWorker.hasClockAdvanced keeps across a suspension, namely an
 * attempt time, the resumed value and a step label. Each resume stores the value, sets label's
 * sign bit and calls hasClockAdvanced again with itself.
 */
package app.nightly;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tech.jalnerex.tv.data.refresh.NightlyRefreshWorker;

/**
 * Continuation of [NightlyRefreshWorker.hasClockAdvanced].
 */
public final class WorkerDoWorkContinuation extends ContinuationImpl {

    public final NightlyRefreshWorker worker;

    public long attemptTime;

    public Object result;
    public int label;

    public WorkerDoWorkContinuation(NightlyRefreshWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return worker.hasClockAdvanced(this);
    }
}
