package app.xtream;

import kotlinx.serialization.KSerializer;

/**
 * The companion object for XtreamVodInfoResponse, providing the serializer.
 */
public final class XtreamVodInfoResponseCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final KSerializer serializer() {
        return XtreamVodInfoResponseSerializer.INSTANCE;
    }
}
