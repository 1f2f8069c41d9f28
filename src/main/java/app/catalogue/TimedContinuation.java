/*
 * Holds GuideRepository.loadEpg's suspended state across suspensions, including four long fields,
 * a key, a guide and a value. It re-enters loadEpg with itself when resumed.
 */
package app.catalogue;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public int state;
    public long timeoutMillis;
    public long endMillis;
    public long startMillis;
    public long delayMillis;
    public Object result;
    public Serializable key;
    public Object guide;
    public Object value;
    public final GuideRepository owner;

    public TimedContinuation(GuideRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is stored in value; invokeSuspend does not write the result field.
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return owner.loadEpg(null, null, this);
    }
}
