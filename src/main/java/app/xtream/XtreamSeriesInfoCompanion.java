package app.xtream;

import kotlinx.serialization.KSerializer;

/**
 * The companion object for XtreamSeriesInfo, providing the serializer.
 */
public final class XtreamSeriesInfoCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final KSerializer serializer() {
        return XtreamSeriesInfoSerializer.INSTANCE;
    }
}
