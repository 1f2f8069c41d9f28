package app.xtream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds state for the suspending getMovieCategories call. The result and label fields carry values
 * between suspension and resumption.
 */
public final class GetMovieCategoriesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final XtreamProvider provider;

    public GetMovieCategoriesContinuation(XtreamProvider provider, ContinuationImpl continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark this continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return this.provider.getMovieCategories(this);
    }
}
