package app.catalogue;

import app.media.MediaCacheStore;
import g8.Unit;
import h9.CoroutineScope;
import k8.Continuation;
import m8.SuspendLambda;
import v8.Function2;

import java.io.File;

/**
 * Suspend body over the repository's epgStore, which is a different store from the guideStore that
 * CacheEpgLoader reads.
 */
public final class DeleteCacheLambda extends SuspendLambda implements Function2 {
    /** 0 deletes the EPG cache file, any other value loads it through the store. */
    public final int mode;
    public final GuideRepository cache;

    public DeleteCacheLambda(GuideRepository guideRepository, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.cache = guideRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Any non-zero mode is recreated as 1.
        switch (this.mode) {
            case 0:
                return new DeleteCacheLambda(this.cache, continuation, 0);
            default:
                return new DeleteCacheLambda(this.cache, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Mode 0 always returns Unit, dropping invokeSuspend's value; other modes return whatever
        // load gives.
        switch (this.mode) {
            case 0: {
                DeleteCacheLambda lambda = (DeleteCacheLambda) create(coroutineScope, continuation);
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                return ((DeleteCacheLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0: {
                g8.a_2.e($result);
                MediaCacheStore store = this.cache.epgStore;
                // File.delete returns false rather than throwing when the file is missing, so an
                // absent cache is a no-op; the catch covers failures such as SecurityException.
                try {
                    ((File) store.backing).delete();
                } catch (Throwable e) {
                    // Deletion failures are ignored.
                    g8.a_2.b(e);
                }
                return Unit.INSTANCE;
            }
            default:
                g8.a_2.e($result);
                // Unlike mode 0, failures from load are not caught here.
                return this.cache.epgStore.load();
        }
    }
}
