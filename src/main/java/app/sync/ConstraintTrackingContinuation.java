/*
 * Continuation frame for a suspending call on the constraint-tracking worker. It stores the
 * resumed value and re-enters the worker's static method with itself, and that method resumes from
 * label.
 */
package app.sync;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import m8.ContinuationImpl;

public final class ConstraintTrackingContinuation extends ContinuationImpl {
    public int label;
    public final ConstraintTrackingWorker worker;
    public Object result;

    public ConstraintTrackingContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method that this frame is being resumed.
        label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(worker, null, null, null, this);
    }
}
