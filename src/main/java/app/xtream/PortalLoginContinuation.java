/*
 * Keeps the suspended state of XtreamProvider.getMovieDetails: on resume it stores the result,
 * sets the sign bit of toggleBits and calls getMovieDetails again with itself.
 */
package app.xtream;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PortalLoginContinuation extends ContinuationImpl {
    public Object result;
    public int toggleBits;
    public final XtreamProvider this$0;

    public PortalLoginContinuation(XtreamProvider xtreamProvider, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = xtreamProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.toggleBits |= Integer.MIN_VALUE;
        return this.this$0.getMovieDetails(null, this);
    }
}
