package app.catalogue;

/** Suspend state for {@link SeriesRepository#fetchDetail}. */
public final class SeriesContinuationB extends m8.c_2 {
    public int label;
    public final SeriesRepository owner;
    public app.media3.SeriesItem result;
    public Object value;

    public SeriesContinuationB(SeriesRepository seriesRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = seriesRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        // Flags a resumed call. The null argument is a placeholder, and fetchDetail receives this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDetail(null, this);
    }
}
