/*
 * Coroutine lambda over two shared Compose states. create copies source, target and the variant
 * into a fresh instance, and invoke builds that instance and runs its body. invokeSuspend has no
 * suspension point, so each run completes within the invoke call.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * One class serves two coroutine bodies chosen by variant. Variant 0 cancels the job held in
 * source and sets target to -1. Any other variant sets target to 0, but only while the
 * GuideUiState in source has the channel menu open.
 */
public final class PlaybackResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the job-cancel body and any other value selects the menu check. create turns every
     * non-zero variant into 1.
     */
    public final int variant;
    /**
     * Holds a Job for variant 0 and a GuideUiState for other variants. The cast in invokeSuspend
     * throws if the held kind does not match the variant.
     */
    public final MutableState source;
    /**
     * Receives a Long of -1 in variant 0 and an Integer of 0 otherwise.
     */
    public final MutableState target;

    public PlaybackResetJob(MutableState source, MutableState target, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) continuationArg;
        // Both branches are the same: a fresh instance from create runs invokeSuspend with Unit,
        // and Unit is returned.
        switch (variant) {
            case 0:
                {
                    PlaybackResetJob job = (PlaybackResetJob) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    PlaybackResetJob job = (PlaybackResetJob) create(coroutineScope, continuation);
                    Unit unit = Unit.INSTANCE;
                    job.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    MutableState target = this.target;
                    return new PlaybackResetJob(source, target, continuation, 0);
                }
            default:
                {
                    MutableState target = this.target;
                    return new PlaybackResetJob(source, target, continuation, 1);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState target = this.target;
        State source = this.source;
        switch (variant) {
            case 0:
                {
                    // Rethrows if the resumed result carries a failure, before any state is
                    // touched.
                    ResultKt.throwOnFailure(result);
                    // Cancel the running job, if any, and clear the stored value
                    Job job = (Job) source.getValue();
                    if (job != null) {
                        // A null cause makes the job cancel with a default CancellationException.
                        job.cancel((CancellationException) null);
                    }
                    // Written even when no job was held, so target is -1 after every run of this
                    // variant.
                    target.setValue(new Long(-1L));
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    Set values = GuideScreenKt.getNavigationKeys();
                    // When the menu is closed, target keeps its current value.
                    if (((GuideUiState) source.getValue()).channelMenuOpen) {
                        target.setValue(0);
                    }
                    return unit;
                }
        }
    }
}
