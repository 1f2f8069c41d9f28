/*
 * Keeps an index and the held mutex of SeriesRepository.refresh between suspensions, then calls
 * refresh again with itself once the awaited result arrives.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int index;
    public kotlinx.coroutines.sync.Mutex guard;
    public Object result;
    public int label;
    public final SeriesRepository repository;

    public FetchContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so refresh continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refresh(this);
    }
}
