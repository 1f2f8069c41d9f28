/*
 * Keeps GuideRepository.refreshAll's suspended state, including two Mutex references, between
 * suspensions and re-enters refreshAll with itself when resumed.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class EpgContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public Mutex first;
    public Mutex second;
    public final GuideRepository owner;

    public EpgContinuation(GuideRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of state is set; its lower 31 bits are left as they were.
        this.state |= Integer.MIN_VALUE;
        return owner.refreshAll(this);
    }
}
