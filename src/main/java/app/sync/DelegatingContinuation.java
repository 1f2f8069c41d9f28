/*
 * Continuation frame that keeps the MovieKey whose process call suspended. On resume it stores the
 * value and calls process again with itself.
 */
package app.sync;

import k8.Continuation;

import m8.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;
    public final MovieKey owner;
    public Object result;

    public DelegatingContinuation(MovieKey movieKey, Continuation continuation) {
        super(continuation);
        this.owner = movieKey;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
