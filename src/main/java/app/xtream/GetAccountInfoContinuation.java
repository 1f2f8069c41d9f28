package app.xtream;

/**
 * Holds state for the suspending getAccountInfo call. The result and label fields carry values
 * between suspension and resumption.
 */
public final class GetAccountInfoContinuation extends m8.c_2 {
    public Object result;
    public int label;
    public final XtreamProvider provider;

    public GetAccountInfoContinuation(XtreamProvider provider, m8.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Sets the sign bit to mark this continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.provider.getAccountInfo(this);
    }
}
