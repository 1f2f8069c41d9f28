/*
 * Keeps the held mutex of SeriesRepository.reset while reset is suspended, then resumes reset with
 * itself after recording the result and flagging the label.
 */
package app.catalogue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex guard;
    public Object value;
    public int label;
    public final SeriesRepository repository;

    public ReadContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.reset(this);
    }
}
