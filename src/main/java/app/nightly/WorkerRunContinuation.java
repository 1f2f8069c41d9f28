/*
 * Holds the state NightlyRefreshWorker.doWork keeps across suspensions: the store, the attempt
 * time, a skip choice and two untyped slots. Each resume stores the resumed value, sets the sign
 * bit of label and calls doWork again with this continuation, so the saved fields are available to
 * it.
 */
package app.nightly;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tech.jalnerex.tv.data.refresh.NightlyRefreshWorker;

/**
 * Continuation of [NightlyRefreshWorker.doWork].
 */
public final class WorkerRunContinuation extends ContinuationImpl {

    public final NightlyRefreshWorker worker;

    public NightlyRefreshStore store;

    public long attemptTime;

    public RefreshDecision skipChoice;

    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public WorkerRunContinuation(NightlyRefreshWorker worker, ContinuationImpl completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return worker.doWork(this);
    }
}
