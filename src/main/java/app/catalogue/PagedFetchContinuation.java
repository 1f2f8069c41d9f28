/*
 * Carries the iterator, index, key and save time of SeriesRepository.retryFailedLoad through its
 * suspensions. On resume it stores the result, flags the label and calls retryFailedLoad(0, this).
 */
package app.catalogue;

import java.util.Iterator;
import m8.ContinuationImpl;

public final class PagedFetchContinuation extends ContinuationImpl {
    public int index;
    public Iterator iterator;
    public p9.a_2 key;
    public long savedAt;
    public Object result;
    public int label;
    public final SeriesRepository repository;

    public PagedFetchContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.retryFailedLoad(0, this);
    }
}
