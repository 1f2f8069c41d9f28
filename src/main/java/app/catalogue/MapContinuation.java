/*
 * Keeps VodRepository.publishCatalogue's suspended state, a CatalogueSource and a Map across
 * suspensions, re-entering publishCatalogue with itself on resume.
 */
package app.catalogue;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public CatalogueSource source;
    public Map map;
    public final VodRepository owner;

    public MapContinuation(VodRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of state is set, keeping its lower bits.
        this.state |= Integer.MIN_VALUE;
        return owner.publishCatalogue(null, null, this);
    }
}
