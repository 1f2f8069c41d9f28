/*
 * Continuation that carries state for BackupDataSource.loadProgress across suspension: it stores
 * the resumed result and calls loadProgress again, passing itself.
 */
package backup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackupDataSource owner;

    public SuspendContinuation(BackupDataSource backup, Continuation cont) {
        super(cont);
        this.owner = backup;
    }

    // Stores the result and re-enters the suspended method.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the state kept in the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadProgress(this);
    }
}
