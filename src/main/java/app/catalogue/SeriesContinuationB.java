/*
 * Continuation for SeriesRepository.fetchDetail. It holds a Series result slot, the resumed value
 * and the label, and re-enters fetchDetail with this object when resumed.
 */
package app.catalogue;

/** Suspend state for {@link SeriesRepository#fetchDetail}. */
public final class SeriesContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final SeriesRepository owner;
    public app.media3.Series result;
    public Object value;

    public SeriesContinuationB(SeriesRepository seriesRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = seriesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flagging the label this way makes fetchDetail treat the call as a resume of its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetail(null, this);
    }
}
