/*
 * Runs one of two suspendable operations on the repository's backup-link store, chosen by mode.
 * Mode 0 deletes the file the store keeps in its backing field; any other mode returns the result
 * of the store's load. invoke builds a fresh copy through create with the same repository and mode
 * and runs its body straight away.
 */
package app.catalogue;

import app.backup.BackupLinkStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;

public final class DeleteCacheLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /** 0 deletes the backup-link index file, any other value loads it through the store. */
    public final int mode;
    public final GuideRepository cache;

    public DeleteCacheLambda(GuideRepository guideRepository, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.cache = guideRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the mode into the copy; any non-zero mode becomes 1.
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
        switch (this.mode) {
            case 0: {
                DeleteCacheLambda lambda = (DeleteCacheLambda) create(coroutineScope, continuation);
                // The delete branch only ever yields Unit, so its result is dropped.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default:
                // The load branch passes through invokeSuspend's return value, which is whatever
                // load produced.
                return ((DeleteCacheLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.mode) {
            case 0: {
                ResultKt.throwOnFailure($result);
                BackupLinkStore store = this.cache.epgStore;
                // The cast to File is inside the try, so a backing value that is not a File is
                // swallowed just like a failed delete. File.delete reports a missing file by
                // returning false, and that result is ignored too.
                try {
                    ((File) store.backing).delete();
                } catch (Throwable e) {
                    // Deletion failures are ignored.
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            default:
                ResultKt.throwOnFailure($result);
                return this.cache.epgStore.load();
        }
    }
}
