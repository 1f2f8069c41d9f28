/*
 * Continuation for VodRepository.setSelection. It saves an object slot, a Mutex and a
 * CatalogueSort value between suspensions, and resuming calls setSelection with this object.
 */
package app.catalogue;

/** Suspend state for {@link VodRepository#setSelection}. */
public final class RepoContinuationJ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public kotlinx.coroutines.sync.Mutex L$1;
    public int label;
    public final VodRepository owner;
    public Object result;
    public CatalogueSort value;

    public RepoContinuationJ(VodRepository vodRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = vodRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, setSelection reads its saved Mutex and sort from this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setSelection(null, null, this);
    }
}
