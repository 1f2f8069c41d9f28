/*
 * Immutable snapshot of video and display figures for one stream. Equality and hashing cover all
 * eleven fields.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

public final class StreamStats {
    public final int videoWidth;
    public final int videoHeight;
    /**
     * Nullable, like videoFps, displayHz and decoder. Those four are the only fields whose
     * equality and hash handle null.
     */
    public final String videoMimeType;
    /**
     * Boxed Double, so an unknown frame rate can be null rather than a number.
     */
    public final Double videoFps;
    public final int displayWidth;
    public final int displayHeight;
    /**
     * Boxed Float with the same null meaning for an unknown display refresh rate.
     */
    public final Float displayHz;
    public final long bitsPerSecond;
    public final long bufferedMillis;
    public final long droppedFrames;
    public final String decoder;

    public StreamStats(int videoWidth, int videoHeight, String videoMimeType, Double videoFps, int displayWidth, int displayHeight, Float displayHz, long bitsPerSecond, long bufferedMillis, long droppedFrames, String decoder) {
        super();
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoMimeType = videoMimeType;
        this.videoFps = videoFps;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.displayHz = displayHz;
        this.bitsPerSecond = bitsPerSecond;
        this.bufferedMillis = bufferedMillis;
        this.droppedFrames = droppedFrames;
        this.decoder = decoder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StreamStats)) {
            return false;
        }
        StreamStats that = (StreamStats) other;
        if (this.videoWidth != that.videoWidth) {
            return false;
        }
        if (this.videoHeight != that.videoHeight) {
            return false;
        }
        // Nullable fields are compared through Intrinsics.areEqual instead of direct field equality.
        if (!Intrinsics.areEqual(this.videoMimeType, that.videoMimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoFps, that.videoFps)) {
            return false;
        }
        if (this.displayWidth != that.displayWidth) {
            return false;
        }
        if (this.displayHeight != that.displayHeight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayHz, that.displayHz)) {
            return false;
        }
        if (this.bitsPerSecond != that.bitsPerSecond) {
            return false;
        }
        if (this.bufferedMillis != that.bufferedMillis) {
            return false;
        }
        if (this.droppedFrames != that.droppedFrames) {
            return false;
        }
        return Intrinsics.areEqual(this.decoder, that.decoder);
    }

    @Override
    public final int hashCode() {
        // Each step adds one field's hash and multiplies by 31, and a null field adds 0. Example:
        // a width of 1920 and a height of 1080 give (1920 * 31 + 1080) * 31 = 1878600 before the
        // mime type is added.
        int result = (Integer.hashCode(this.videoWidth) * 31 + Integer.hashCode(this.videoHeight)) * 31;
        result = (result + (this.videoMimeType == null ? 0 : this.videoMimeType.hashCode())) * 31;
        result = (result + (this.videoFps == null ? 0 : this.videoFps.hashCode())) * 31;
        result = (result + Integer.hashCode(this.displayWidth)) * 31;
        result = (result + Integer.hashCode(this.displayHeight)) * 31;
        result = (result + (this.displayHz == null ? 0 : this.displayHz.hashCode())) * 31;
        result = (result + Long.hashCode(this.bitsPerSecond)) * 31;
        result = (result + Long.hashCode(this.bufferedMillis)) * 31;
        result = (result + Long.hashCode(this.droppedFrames)) * 31;
        // decoder is the last term, so it is added without a further multiplication.
        return result + (this.decoder != null ? this.decoder.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all eleven fields in declaration order, and null fields print as null.
        return "StreamStats(videoWidth=" + this.videoWidth + ", videoHeight=" + this.videoHeight + ", videoMimeType=" + this.videoMimeType + ", videoFps=" + this.videoFps + ", displayWidth=" + this.displayWidth + ", displayHeight=" + this.displayHeight + ", displayHz=" + this.displayHz + ", bitsPerSecond=" + this.bitsPerSecond + ", bufferedMillis=" + this.bufferedMillis + ", droppedFrames=" + this.droppedFrames + ", decoder=" + this.decoder + ")";
    }
}
