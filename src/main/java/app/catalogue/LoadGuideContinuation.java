/*
 * Keeps VodRepository.applyPanel's suspended state, including groups, channels and a source label,
 * across suspensions and re-enters applyPanel with itself when resumed.
 */
package app.catalogue;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGuideContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public List groups;
    public List channels;
    public String sourceLabel;
    public final VodRepository owner;

    public LoadGuideContinuation(VodRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the low 31 bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return owner.applyPanel(null, null, 0, null, this);
    }
}
