package app.catalogue;

/** Suspend state for {@link VodRepository#setSelection}. */
public final class RepoContinuationJ extends m8.c_2 {
    public Object L$0;
    public p9.c_2 L$1;
    public int label;
    public final VodRepository owner;
    public Object result;
    public CatalogueSort value;

    public RepoContinuationJ(VodRepository vodRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = vodRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // Flags a resumed call. Both null arguments are placeholders; setSelection receives this
        // object with result set.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setSelection(null, null, this);
    }
}
