/*
 * Continuation object for XtreamProvider.getSeriesCategories: it keeps the resume value and, once
 * resumed, calls that method again with itself so the suspended call can carry on.
 */
package app.xtream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public int labelBits;
    public final XtreamProvider owner;
    public Object result;

    public FirstStepContinuation(final XtreamProvider owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.labelBits |= 0x80000000;
        return this.owner.getSeriesCategories(this);
    }
}
