package app.guide;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Undoes a registration made when an effect started: removes a player or analytics
 * listener. Kind 7 (LifecycleEventEffect's onDispose) and kinds 8 to 12 and the default were
 * library code and are cut.
 */
public final class PendingAction implements DisposableEffectResult {
    /**
     * Meaning of target and argument depends on kind; each case casts both, so a mismatched pair
     * throws ClassCastException when run.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public PendingAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        // Each case removes the exact instance that was registered. Kinds 0 and 2 both take a
        // PlaybackListener.
        switch (this.kind) {
            case 0:
                ((ExoPlayer) this.target).removeListener((BooleanStateCallback) this.argument);
                return;
            case 1:
                ((ExoPlayer) this.target).removeListener((PlayerErrorListener) this.argument);
                return;
            case 2:
                ((ExoPlayer) this.target).removeListener((BooleanStateCallback) this.argument);
                return;
            case 3:
                ((ExoPlayer) this.target).removeListener((VideoSizeListener) this.argument);
                return;
            case 4: {
                ExoPlayer streamPlayer = (ExoPlayer) this.target;
                StreamStatsCollector listener = (StreamStatsCollector) this.argument;
                // The player checks its thread and a null listener before touching its listener
                // list.
                streamPlayer.removeAnalyticsListener(listener);
                return;
            }
            case 5:
                ((ExoPlayer) this.target).removeListener((CueListener) this.argument);
                return;
            case 6:
                ((ExoPlayer) this.target).removeListener((PlaybackPositionListener) this.argument);
                return;
        }
    }
}
