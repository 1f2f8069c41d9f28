package app.xtream;

/**
 * Holds the state for getSeriesDetails. On resume it calls that method again, passing null first.
 */
public final class SecondStepContinuation extends m8.c_2 {
    public int labelBits;
    public final XtreamProvider owner;
    public Object result;

    public SecondStepContinuation(final XtreamProvider owner, m8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.labelBits |= 0x80000000;
        return this.owner.getSeriesDetails(null, this);
    }
}
