/*
 * Continuation frame for another suspending worker method. Besides the resumed value, it keeps a
 * worker and a value in fields so they survive the suspension between steps.
 */
package app.sync;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import m8.ContinuationImpl;

import app.tv.pairing.t_2;

public final class ConstraintTrackingStateContinuation extends ContinuationImpl {
    public int label;
    public final ConstraintTrackingWorker worker;
    public ConstraintTrackingWorker savedWorker;
    public t_2 savedValue;
    public Object result;

    public ConstraintTrackingStateContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks this frame as resumed, so the worker method continues from
        // the saved label and fields.
        label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(worker, this);
    }
}
