package app.guide;

/**
 * Gathers stream figures from player analytics callbacks. g resets every field.
 */
public final class StreamStatsCollector implements y3.b_2 {
    public volatile int videoWidth;
    public volatile int videoHeight;
    public volatile String mimeType;
    public volatile long droppedFrames;
    public volatile String decoderName;

    @Override
    public final void a(y3.a_2 eventTime, p3.o_2 format) {
        w8.i_2.e(format, "format");
        this.mimeType = format.n;
        // Format size fills in only when no width is recorded yet. A size already set by f is not
        // overwritten by a later format change.
        if (this.videoWidth != 0) return;
        if (format.u > 0 && format.v > 0) {
            this.videoWidth = format.u;
            this.videoHeight = format.v;
        }
    }

    @Override
    public final void f(y3.a_2 eventTime, p3.b1_2 videoSize) {
        w8.i_2.e(videoSize, "videoSize");
        // Video size replaces the stored size whenever both dimensions are positive.
        if (videoSize.a > 0 && videoSize.b > 0) {
            this.videoWidth = videoSize.a;
            this.videoHeight = videoSize.b;
        }
    }

    @Override
    public final void g(y3.a_2 eventTime) {
        this.droppedFrames = 0L;
        this.decoderName = null;
        this.mimeType = null;
        this.videoWidth = 0;
        this.videoHeight = 0;
    }

    @Override
    public final void k(y3.a_2 eventTime, int droppedFrames) {
        // Dropped frames accumulate across calls until g resets them to 0.
        this.droppedFrames = this.droppedFrames + ((long) droppedFrames);
    }

    @Override
    public final void l(y3.a_2 eventTime, String decoderName) {
        w8.i_2.e(decoderName, "decoderName");
        this.decoderName = decoderName;
    }
}
