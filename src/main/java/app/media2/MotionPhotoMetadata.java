/*
 * Immutable media metadata entry that records where a still photo and a video sit, their sizes,
 * and the photo's presentation timestamp in microseconds. All five longs are set once in the
 * constructor. Equality, hashing and the text form all read those same five values, so two entries
 * built from equal values can stand in for each other as map keys.
 */
package app.media2;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Longs;

public final class MotionPhotoMetadata implements Metadata.Entry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * Parameters run photo start, photo size, timestamp, video start, video size. All are long, so
     * passing two of them in the wrong order still compiles.
     */
    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so any other Metadata.Entry type is unequal even if it holds
        // the same numbers.
        if (obj != null && MotionPhotoMetadata.class == obj.getClass()) {
            MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
            return this.photoStartPosition == motionPhotoMetadata.photoStartPosition && this.photoSize == motionPhotoMetadata.photoSize && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs && this.videoStartPosition == motionPhotoMetadata.videoStartPosition && this.videoSize == motionPhotoMetadata.videoSize;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's Longs.hashCode to the running value and multiplies by
        // 31, starting from 527. With every field zero, the result is 527 times 31 four times,
        // which is 486695567.
        int result = (Longs.hashCode(this.photoStartPosition) + 527) * 31;
        result = (Longs.hashCode(this.photoSize) + result) * 31;
        result = (Longs.hashCode(this.photoPresentationTimestampUs) + result) * 31;
        result = (Longs.hashCode(this.videoStartPosition) + result) * 31;
        return Longs.hashCode(this.videoSize) + result;
    }

    @Override
    public final String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
