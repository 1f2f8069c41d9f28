/*
 * Analytics listener that keeps the latest video size, mime type and decoder name, plus a running
 * count of dropped frames for the current media item. Fields are volatile, so reads from another
 * thread see the latest completed writes. Size comes from format changes only until a size is
 * known, after which only size-change events update it.
 */
package app.guide;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gathers stream figures from player analytics callbacks. onMediaItemTransition resets every field.
 */
public final class StreamStatsCollector implements AnalyticsListener {
    /**
     * A value of 0 means no size is known yet, because only positive sizes are ever stored and a
     * media item transition resets both to 0.
     */
    public volatile int videoWidth;
    public volatile int videoHeight;
    public volatile String mimeType;
    public volatile long droppedFrames;
    public volatile String decoderName;

    @Override
    public final void onVideoInputFormatChanged(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
        Intrinsics.checkNotNullParameter(format, "format");
        // Replaced on every format change, including when sampleMimeType is null.
        this.mimeType = format.sampleMimeType;
        // Format size fills in only when no width is recorded yet. A size already set by onVideoSizeChanged is not
        // overwritten by a later format change.
        if (this.videoWidth != 0) return;
        // Both dimensions must be positive. Otherwise the width and height stay at 0 until a
        // size-change event arrives.
        if (format.width > 0 && format.height > 0) {
            this.videoWidth = format.width;
            this.videoHeight = format.height;
        }
    }

    @Override
    public final void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // A zero or negative size is ignored, so the last known size is kept.
        if (videoSize.width > 0 && videoSize.height > 0) {
            this.videoWidth = videoSize.width;
            this.videoHeight = videoSize.height;
        }
    }

    @Override
    public final void onMediaItemTransition(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        // Clears every field, so figures from the previous item never carry over to the next one.
        this.droppedFrames = 0L;
        this.decoderName = null;
        this.mimeType = null;
        this.videoWidth = 0;
        this.videoHeight = 0;
    }

    @Override
    public final void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
        // Dropped frames accumulate across calls until onMediaItemTransition resets them to 0.
        this.droppedFrames = this.droppedFrames + ((long) droppedFrames);
    }

    @Override
    public final void onVideoDecoderInitialized(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        Intrinsics.checkNotNullParameter(decoderName, "decoderName");
        // The most recently initialized decoder replaces the previous name.
        this.decoderName = decoderName;
    }
}
