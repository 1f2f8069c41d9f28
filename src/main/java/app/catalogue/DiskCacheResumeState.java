/*
 * Holds the locals of SeriesRepository.loadCatalogue across suspensions, including the cached
 * snapshot, a pending value, a step counter and the resume label, and re-enters that method with
 * itself.
 */
package app.catalogue;

import java.io.Serializable;
import m8.ContinuationImpl;

public final class DiskCacheResumeState extends ContinuationImpl {
    public Object state;
    public Serializable pending;
    public w8.o_2 ref;
    public CachedSeries cached;
    public int step;
    public Object result;
    public int label;
    public final SeriesRepository repository;

    public DiskCacheResumeState(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The boolean argument is passed as false on every resume.
        return this.repository.loadCatalogue(false, this);
    }
}
