package app.xtream;

import kotlinx.serialization.KSerializer;

/**
 * The companion object for XtreamSeriesInfoResponse, providing the serializer.
 */
public final class XtreamSeriesInfoResponseCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final KSerializer serializer() {
        return XtreamSeriesInfoResponseSerializer.INSTANCE;
    }
}
