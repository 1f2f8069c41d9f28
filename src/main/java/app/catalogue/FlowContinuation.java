/*
 * Keeps VodRepository.reloadFromNetwork's suspended state and a Mutex across suspensions,
 * re-entering reloadFromNetwork with itself on resume.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class FlowContinuation extends ContinuationImpl {
    public int state;
    public int state2;
    public Object result;
    public Mutex page;
    public final VodRepository owner;

    public FlowContinuation(VodRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here the top bit goes into state2, not state; invokeSuspend leaves state untouched.
        this.state2 |= Integer.MIN_VALUE;
        return owner.reloadFromNetwork(this);
    }
}
