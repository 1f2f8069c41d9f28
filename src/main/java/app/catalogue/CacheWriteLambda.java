package app.catalogue;

import g8.Unit;
import h9.CoroutineScope;
import k8.Continuation;
import m8.SuspendLambda;
import v8.Function2;

/**
 * Suspend body for one cached catalogue snapshot: mode 0 applies it through the repository, any
 * other mode writes it to the guide store.
 */
public final class CacheWriteLambda extends SuspendLambda implements Function2 {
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
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Any non-zero mode is recreated as 1.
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
        // Mode 0 passes on applySnapshot's result; other modes run the write and always return
        // Unit, whatever invokeSuspend returned.
        switch (this.mode) {
            case 0:
                return ((CacheWriteLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default: {
                CacheWriteLambda lambda = (CacheWriteLambda) create(coroutineScope, continuation);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0:
                g8.a_2.e($result);
                // Only the snapshot's groups and channels are applied; its other fields are not
                // passed on here.
                return GuideRepository.applySnapshot(this.cache, this.request.groups, this.request.channels);
            default:
                g8.a_2.e($result);
                this.cache.guideStore.writeCatalogue(this.request);
                return Unit.INSTANCE;
        }
    }
}
