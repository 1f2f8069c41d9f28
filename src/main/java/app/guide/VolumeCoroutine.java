/*
 * Coroutine body that asks Compose to move focus to a given FocusRequester through
 * Interop.requestFocus. invoke builds a new instance through create, passing the same requester
 * and the new continuation, and runs its body at once with Unit. Since the body never suspends,
 * focus is requested inside that call and invoke returns Unit.
 */
package app.guide;

import androidx.compose.ui.focus.FocusRequester;
import app.compose.Interop;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Both kinds behave the same: each run calls requestFocus on the manager passed in. Kind
 * only survives copying through create.
 */
public final class VolumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Shared by every copy create makes, so all runs target the same requester.
     */
    public final FocusRequester audioManager;

    public VolumeCoroutine(FocusRequester audioManager, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.audioManager = audioManager;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (kind) {
            case 0:
                {
                    // Runs on the fresh copy, so this instance's own state is left untouched.
                    VolumeCoroutine coroutine = (VolumeCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    VolumeCoroutine coroutine = (VolumeCoroutine) create(scope, completion);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        switch (kind) {
            case 0:
                // create keeps the kind, so a relaunched coroutine runs the same branch.
                return new VolumeCoroutine(audioManager, completion, 0);
            default:
                // Any nonzero kind is normalised to 1 in the copy.
                return new VolumeCoroutine(audioManager, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FocusRequester manager = this.audioManager;
        switch (kind) {
            case 0:
                {
                    // Rethrows the failure if resumed with a failed Result, before focus is
                    // requested.
                    ResultKt.throwOnFailure(o);
                    FocusRequester shared = FocusRequester.Companion.getDefault();
                    // A null requester throws here, before Interop is called.
                    manager.getClass();
                    Interop.requestFocus(manager);
                    return unit;
                }
            default:
                {
                    ResultKt.throwOnFailure(o);
                    FocusRequester shared = FocusRequester.Companion.getDefault();
                    manager.getClass();
                    Interop.requestFocus(manager);
                    return unit;
                }
        }
    }
}
