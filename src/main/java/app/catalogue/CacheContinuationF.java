/*
 * State object that GuideRepository.cachePortal hands out when it suspends. invokeSuspend stores
 * the resumed value in result and calls cachePortal again with this same object, so the method
 * continues from the recorded label.
 */
package app.catalogue;

/** Suspend state for {@link GuideRepository#cachePortal}. */
public final class CacheContinuationF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.sources.ProgramSource L$0;
    public String L$1;
    public Object L$2;
    public int label;
    public final GuideRepository owner;
    public Object result;

    public CacheContinuationF(GuideRepository guideRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = guideRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the re-entered cachePortal tell its own resumed state
        // apart from a fresh caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.cachePortal(this);
    }
}
