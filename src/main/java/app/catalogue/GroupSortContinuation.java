/*
 * Saves the sort-order map and the chosen CatalogueSort of SeriesRepository.applyCatalogue across
 * a suspension, and resumes that method with itself, passing null for both other arguments.
 */
package app.catalogue;

import java.util.Map;
import m8.ContinuationImpl;

public final class GroupSortContinuation extends ContinuationImpl {
    public Map orders;
    public CatalogueSort sortOrder;
    public Object result;
    public int label;
    public final SeriesRepository repository;

    public GroupSortContinuation(SeriesRepository seriesRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyCatalogue(null, null, this);
    }
}
