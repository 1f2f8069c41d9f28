package app.guide;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Disposal callback; what first, second and third hold depends on kind.
 */
public final class DisposableAction implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposableAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    ExoPlayer player = (ExoPlayer) this.first;
                    DisplayModeSwitcher2 session = (DisplayModeSwitcher2) this.second;
                    // The frame-metadata listener is cleared only while the player still holds this
                    // session, so a newer session is left alone.
                    player.clearVideoFrameMetadataListener(session);
                    ExoPlayer player1 = (ExoPlayer) this.first;
                    DisplayModeSwitcher2 session1 = (DisplayModeSwitcher2) this.second;
                    player1.removeListener(session1);
                    // released is set before the mode request is withdrawn, so a DisplayModeSwitcher
                    // run still queued sees it and does nothing.
                    DisplayModeSwitcher2 session2 = (DisplayModeSwitcher2) this.second;
                    session2.released = true;
                    session2.clearDisplayModeRequest();
                    ((MutableState) this.third).setValue(null);
                    return;
                }
            // Kinds 1 and 2 were Compose runtime internals (snapshot-list removal and a saveable
            // registry write-back) that the runtime itself now performs; they are cut.
        }
    }
}
