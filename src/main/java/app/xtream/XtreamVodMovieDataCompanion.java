package app.xtream;

/**
 * The companion object for XtreamVodMovieData, providing the serializer.
 */
public final class XtreamVodMovieDataCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final q9.a_2 serializer() {
        return XtreamVodMovieDataSerializer.INSTANCE;
    }
}
