package app.guide;

import app.media3.Movie;
import h9.CoroutineScope;
import java.util.Set;
import k8.Continuation;

/**
 * Runs once per launch; when enabled, resets exactly one thing, chosen by what is playing.
 */
public final class CatchupCoroutine extends m8.i_2 implements v8.e_2 {
    public final boolean enabled;
    public final GuideViewModel playerController;
    public final h0.y0_2 state;

    public CatchupCoroutine(boolean enabled, GuideViewModel playerController, h0.y0_2 state, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.playerController = playerController;
        this.state = state;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        CatchupCoroutine catchupCoroutine = (CatchupCoroutine) k((CoroutineScope) scope, (Continuation) completion);
        g8.a0_2 unit = g8.a0_2.a;
        catchupCoroutine.q(unit);
        return unit;
    }

    @Override
    public final Continuation k(Object scope, Continuation completion) {
        GuideViewModel playerController = this.playerController;
        h0.y0_2 state = this.state;
        // Each launch gets a fresh instance carrying the same captured flag, controller and state.
        return new CatchupCoroutine(enabled, playerController, state, completion);
    }

    @Override
    public final Object q(Object o) {
        g8.a_2.e(o);
        boolean isEnabled = enabled;
        g8.a0_2 unit = g8.a0_2.a;
        // When disabled, the run does nothing.
        if (isEnabled) {
            Set navigationKeys = GuideScreenKt.NavigationKeys;
            h0.o2_2 state = this.state;
            Movie movie = ((GuideUiState) state.getValue()).moviePlaying;
            GuideViewModel playerController = this.playerController;
            // A movie wins over an episode, which wins over catch-up; only the first non-null one
            // triggers its reset, and if none is playing nothing happens.
            if (movie != null) {
                playerController.resetSearch();
                return unit;
            }
            if (((GuideUiState) state.getValue()).episodePlaying != null) {
                playerController.resetNavigation();
                return unit;
            }
            if (((GuideUiState) state.getValue()).catchupPlaying != null) {
                playerController.resetPlayback();
            }
        }
        return unit;
    }
}
