/*
 * Mirrors the Media3 player's playback state into a Compose MutableState of Boolean. Mode 0 tracks
 * whether playback has ended, and any other mode tracks whether the player is buffering or idle.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

public final class BooleanStateCallback implements Player.Listener {

    public final MutableState state;
    public final int mode;

    public BooleanStateCallback(MutableState state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public void onPlaybackStateChanged(int i) {

        // i is a Player.STATE_* value, and 4 is STATE_ENDED.
        if (mode == 0) {

            Boolean value = (i == 4);
            state.setValue(value);

        }
        else {

            // 2 is STATE_BUFFERING and 1 is STATE_IDLE, so STATE_READY (3) and STATE_ENDED both
            // give false here.
            Boolean value = (i == 2 || i == 1);
            state.setValue(value);
        }
    }
}
