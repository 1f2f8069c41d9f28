/*
 * Continuation for GuideRepository.image. The q override records the resumed value and calls image
 * again with this object.
 */
package app.catalogue;

import java.io.Serializable;

/** Suspend state for {@link GuideRepository#image}. */
public final class CacheContinuationH extends m8.c_2 {
    public Serializable L$0;
    public int label;
    public final GuideRepository owner;
    public Object result;
    public Object value;

    public CacheContinuationH(GuideRepository guideRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = guideRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        // The high bit of label marks a resume, so image reuses this object instead of allocating
        // a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.image(this);
    }
}
