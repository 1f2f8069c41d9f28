/*
 * Holds the state of VodRepository.warmChainFrom across suspensions, including an iterator in
 * progress and a long counter slot. Resuming re-enters warmChainFrom with this object.
 */
package app.catalogue;

import java.util.Iterator;

/** Suspend state for {@link VodRepository#warmChainFrom}. */
public final class RepoContinuationH extends m8.c_2 {
    public p9.a_2 L$0;
    public Iterator L$1;
    public long L$2;
    public int label;
    public final VodRepository owner;
    public int result;
    public Object value;

    public RepoContinuationH(VodRepository vodRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = vodRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        // Setting the sign bit makes warmChainFrom continue the saved iteration rather than begin
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.warmChainFrom(0, this);
    }
}
