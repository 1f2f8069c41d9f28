/*
 * Metadata entry carrying a capture frame rate and an SVC temporal layer count, compared field by
 * field and hashed with the 527 and 31 scheme.
 */
package app.media2;

import androidx.media3.common.Metadata;

public final class SmtaMetadata implements Metadata.Entry {
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SmtaMetadata.class == obj.getClass()) {
            SmtaMetadata smtaMetadata = (SmtaMetadata) obj;
            // Rates compare with ==, so an entry whose rate is NaN equals only itself, through the
            // identity check above.
            return this.captureFrameRate == smtaMetadata.captureFrameRate && this.svcTemporalLayerCount == smtaMetadata.svcTemporalLayerCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is (Float hash of the rate + 527) * 31 + layer count, so layer counts one
        // apart give results one apart.
        return ((Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public final String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }
}
