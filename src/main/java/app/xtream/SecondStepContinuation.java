/*
 * Continuation object for XtreamProvider.getSeriesDetails: it keeps the resume value and, once
 * resumed, calls that method again with null as its first argument and itself as the continuation.
 */
package app.xtream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public int labelBits;
    public final XtreamProvider owner;
    public Object result;

    public SecondStepContinuation(final XtreamProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.labelBits |= 0x80000000;
        return this.owner.getSeriesDetails(null, this);
    }
}
