package app.xtream;

/**
 * Holds the state for getSeriesCategories. On resume it calls that method again with itself.
 */
public final class FirstStepContinuation extends m8.c_2 {
    public int labelBits;
    public final XtreamProvider owner;
    public Object result;

    public FirstStepContinuation(final XtreamProvider owner, m8.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Marks the continuation as resumed
        this.labelBits |= 0x80000000;
        return this.owner.getSeriesCategories(this);
    }
}
