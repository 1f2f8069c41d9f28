/*
 * Holds VodRepository.loadCatalogue's suspended state (a CachedVod, a key, a Ref.ObjectRef and an
 * input) across suspensions. It re-enters loadCatalogue with false and itself when resumed.
 */
package app.catalogue;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ValidationContinuation extends ContinuationImpl {
    public int state;
    public int state2;
    public Object result;
    public CachedVod cached;
    public Serializable key;
    public Ref.ObjectRef ref;
    public Object input;
    public final VodRepository owner;

    public ValidationContinuation(VodRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit goes into state2, leaving state as it was.
        this.state2 |= Integer.MIN_VALUE;
        return owner.loadCatalogue(false, this);
    }
}
