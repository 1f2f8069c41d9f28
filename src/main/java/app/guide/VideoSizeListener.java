package app.guide;

import h0.y0_2;
import p3.b1_2;
import p3.j0_2;

public final class VideoSizeListener implements j0_2 {
    public final y0_2 $videoSizeState;

    public VideoSizeListener(y0_2 videoSizeState) {
        this.$videoSizeState = videoSizeState;
    }

    @Override
    public final void a(b1_2 videoSize) {
        // Each size callback overwrites the state with the newly derived aspect ratio.
        this.$videoSizeState.setValue(PlayerKt.aspectRatioOf(videoSize));
    }
}
