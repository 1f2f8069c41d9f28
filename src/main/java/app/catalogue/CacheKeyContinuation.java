/*
 * Keeps the suspended state of GuideRepository.warmBackupLinks, namely the held mutex and the
 * label of the step to resume, and re-enters that method with itself when resumed.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CacheKeyContinuation extends ContinuationImpl {
    public Mutex guard;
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
        // Setting the sign bit marks the label as a resume, so warmBackupLinks continues from the
        // saved step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.warmBackupLinks(this);
    }
}
