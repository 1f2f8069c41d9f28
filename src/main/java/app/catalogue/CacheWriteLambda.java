/*
 * Runs one of two suspendable cache writes for a CachedCatalogue, chosen by mode. Mode 0 hands the
 * snapshot's groups and channels to GuideRepository.applySnapshot and returns its result; any
 * other mode writes the whole snapshot through the repository's guide store. Each call to invoke
 * builds a fresh copy through create and runs its body at once, and every copy shares the same
 * repository and snapshot.
 */
package app.catalogue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheWriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0 applies the snapshot through the repository, any other value writes it to the guide store. */
    public final int mode;
    public final CachedCatalogue request;
    public final GuideRepository cache;

    public CacheWriteLambda(GuideRepository cache, CachedCatalogue cachedCatalogue, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.request = cachedCatalogue;
        this.cache = cache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new CacheWriteLambda(this.cache, this.request, continuation, 0);
            default:
                return new CacheWriteLambda(this.cache, this.request, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                // Mode 0 passes through whatever invokeSuspend returns, so the caller receives the
                // result of applySnapshot.
                return ((CacheWriteLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                CacheWriteLambda lambda = (CacheWriteLambda) create(coroutineScope, continuation);
                // The write returns nothing useful, so the caller always gets Unit.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure($result);
                // Only the snapshot's groups and channels are applied; its other fields are not
                // passed on here.
                return GuideRepository.applySnapshot(this.cache, this.request.groups, this.request.channels);
            default:
                ResultKt.throwOnFailure($result);
                this.cache.guideStore.writeCatalogue(this.request);
                return Unit.INSTANCE;
        }
    }
}
