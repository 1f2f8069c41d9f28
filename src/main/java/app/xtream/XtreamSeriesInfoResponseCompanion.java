package app.xtream;

/**
 * The companion object for XtreamSeriesInfoResponse, providing the serializer.
 */
public final class XtreamSeriesInfoResponseCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final q9.a_2 serializer() {
        return XtreamSeriesInfoResponseSerializer.INSTANCE;
    }
}
