/*
 * Holds VodRepository.fetchDetail's suspended state and a Movie reference across suspensions,
 * re-entering fetchDetail with itself on resume.
 */
package app.catalogue;

import app.media3.Movie;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public Movie source;
    public final VodRepository owner;

    public SourceLoadContinuation(VodRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of state changes, and fetchDetail gets null as its first argument.
        this.state |= Integer.MIN_VALUE;
        return owner.fetchDetail(null, this);
    }
}
