/*
 * Continuation for VodRepository.subscribe. It keeps one saved object slot and a label, and
 * resuming re-enters subscribe with this object.
 */
package app.catalogue;

/** Suspend state for {@link VodRepository#subscribe}. */
public final class RepoContinuationG extends m8.c_2 {
    public p9.c_2 L$0;
    public int label;
    public final VodRepository owner;
    public Object result;

    public RepoContinuationG(VodRepository vodRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = vodRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit tells subscribe that this is its own resumed frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.subscribe(this);
    }
}
