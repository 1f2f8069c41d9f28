/*
 * Turns a player error into a PlaybackFailure in the held state, carrying a user message, a
 * recoverable flag and the raw error code. The state is cleared to null on every media item
 * transition, so an earlier error is not shown for the new item.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements Player.Listener {
    public final MutableState state;

    public PlayerErrorListener(MutableState state) {
        this.state = state;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int code = error.errorCode;
        // Codes 2001, 2002 and 2004 get the unreachable-stream text, and 4001, 4004 and 4005 get
        // the unsupported-format text. Every other code gets the generic text, so 2003, for
        // example, shows the generic text yet counts as recoverable.
        String str = code != 2001 && code != 2002 && code != 2004
                ? code != 4001 && code != 4004 && code != 4005 ? "Playback couldn't start. Try another stream."
                : "This video format isn't supported on your TV." : "Can't reach this stream. Try again shortly.";
        boolean recoverable;
        if (code != 2000 && code != 2003) {
            switch (code) {
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                    recoverable = true;
                    break;
                default:
                    recoverable = false;
                    break;
            }
        } else {
            recoverable = true;
        }
        this.state.setValue(new PlaybackFailure(str, recoverable, code));
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int reason) {
        this.state.setValue(null);
    }
}
