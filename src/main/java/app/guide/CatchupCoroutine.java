/*
 * Clears one part of the guide view model based on what the guide UI state says is playing, but
 * only when enabled is true. invoke makes a fresh copy through create with the given continuation
 * and runs its body at once with Unit. The body has no suspension point, so the work finishes
 * inside that call and Unit is returned. The state is read anew for each check, and the checks
 * stop at the first match: a movie wins over an episode, and an episode over a catch-up programme.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.media3.Movie;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.Set;
import kotlin.coroutines.Continuation;

public final class CatchupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured gate: false makes every run a no-op.
     */
    public final boolean enabled;
    public final GuideViewModel playerController;
    public final MutableState state;

    public CatchupCoroutine(boolean enabled, GuideViewModel playerController, MutableState state, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.playerController = playerController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CatchupCoroutine catchupCoroutine = (CatchupCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        catchupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        GuideViewModel playerController = this.playerController;
        MutableState state = this.state;
        return new CatchupCoroutine(enabled, playerController, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(o);
        boolean isEnabled = enabled;
        Unit unit = Unit.INSTANCE;
        if (isEnabled) {
            Set navigationKeys = GuideScreenKt.getNavigationKeys();
            State state = this.state;
            Movie movie = ((GuideUiState) state.getValue()).moviePlaying;
            GuideViewModel playerController = this.playerController;
            // Example: with both a movie and an episode set, only resetSearch runs.
            if (movie != null) {
                playerController.resetSearch();
                return unit;
            }
            if (((GuideUiState) state.getValue()).episodePlaying != null) {
                playerController.resetNavigation();
                return unit;
            }
            // Nothing playing at all leaves the view model untouched.
            if (((GuideUiState) state.getValue()).catchupPlaying != null) {
                playerController.resetPlayback();
            }
        }
        return unit;
    }
}
