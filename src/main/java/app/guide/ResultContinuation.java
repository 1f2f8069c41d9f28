/*
 * Continuation frame for SyncSource.sync. On resume it stores the result, sets the top bit of
 * resultFlags, and re-enters sync with a null first argument and this frame.
 */
package app.guide;

import app.sync.SyncSource;
import k8.Continuation;
import m8.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final SyncSource source;

    public ResultContinuation(SyncSource syncSource, Continuation completion) {
        super(completion);
        this.source = syncSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.source.sync(null, this);
    }
}
