/*
 * Continuation frame for a static suspending helper. On resume it records the value and calls
 * ContinuationBase.runSuspend again with itself.
 */
package app.sync;

import k8.Continuation;

import m8.ContinuationImpl;

public final class StaticDelegateContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed frame.
        label |= Integer.MIN_VALUE;
        return ContinuationBase.runSuspend(null, null, this);
    }

    public StaticDelegateContinuation(Continuation continuation) {
        super(continuation);
    }
}
