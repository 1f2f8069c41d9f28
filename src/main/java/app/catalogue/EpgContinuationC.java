/*
 * Continuation that carries SeriesRepository.getEnrichment across suspensions in an int slot, a
 * result slot, a label and the resumed value.
 */
package app.catalogue;

/** Suspend state for {@link SeriesRepository#getEnrichment}. */
public final class EpgContinuationC extends m8.c_2 {
    public int I$0;
    public int label;
    public final SeriesRepository owner;
    public p9.a_2 result;
    public Object value;

    public EpgContinuationC(SeriesRepository seriesRepository, m8.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = seriesRepository;
    }

    @Override
    public final Object q(Object obj) {
        this.value = obj;
        // Marking label's sign bit makes getEnrichment resume from this saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getEnrichment(this);
    }
}
