package app.catalogue;

import m8.ContinuationImpl;

/**
 * Keeps guard and value of warmBackupLinks alive across its suspension points.
 */
public final class CacheKeyContinuation extends ContinuationImpl {
    public p9.a_2 guard;
    public Object value;
    public int label;
    public final GuideRepository repository;

    public CacheKeyContinuation(GuideRepository guideRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks a resumption of warmBackupLinks.
        this.label |= Integer.MIN_VALUE;
        return this.repository.warmBackupLinks(this);
    }
}
