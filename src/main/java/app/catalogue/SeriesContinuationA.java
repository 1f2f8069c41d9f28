/*
 * Continuation for SeriesRepository.publish. It saves two lists and a string across suspensions,
 * and resuming calls publish again with this state object.
 */
package app.catalogue;

import java.util.List;

/** Suspend state for {@link SeriesRepository#publish}. */
public final class SeriesContinuationA extends m8.c_2 {
    public List L$0;
    public String L$1;
    public List L$2;
    public int label;
    public final SeriesRepository owner;
    public Object result;

    public SeriesContinuationA(SeriesRepository seriesRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = seriesRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // The sign bit marks this as publish's resumed frame, so its saved lists and string are
        // used.
        this.label |= Integer.MIN_VALUE;
        return this.owner.publish(null, null, 0, null, this);
    }
}
