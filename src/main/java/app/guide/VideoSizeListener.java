/*
 * Player listener that keeps a shared state updated with the aspect ratio of each reported video
 * size.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public final class VideoSizeListener implements Player.Listener {
    public final MutableState $videoSizeState;

    public VideoSizeListener(MutableState videoSizeState) {
        this.$videoSizeState = videoSizeState;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // The computed ratio replaces the previous state value on every size change.
        this.$videoSizeState.setValue(PlayerKt.aspectRatioOf(videoSize));
    }
}
