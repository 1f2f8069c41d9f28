package app.xtream;

import kotlinx.serialization.KSerializer;

/**
 * The companion object for XtreamVodMovieData, providing the serializer.
 */
public final class XtreamVodMovieDataCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final KSerializer serializer() {
        return XtreamVodMovieDataSerializer.INSTANCE;
    }
}
