/*
 * Carries GuideRepository.cacheGuide across suspensions in three object slots, two long slots and
 * a label. Resuming stores the incoming value and calls cacheGuide again with this object.
 */
package app.catalogue;

/** Suspend state for {@link GuideRepository#cacheGuide}. */
public final class CacheContinuationG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public long J$0;
    public long J$1;
    public int label;
    public final GuideRepository owner;
    public Object value;

    public CacheContinuationG(GuideRepository guideRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags this object as cacheGuide's own resumed state, so the method reads
        // its saved slots rather than its arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cacheGuide(null, 0L, 0L, 0L, 0L, this);
    }
}
