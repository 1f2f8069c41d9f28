package app.xtream;

/**
 * The companion object for XtreamSeriesInfo, providing the serializer.
 */
public final class XtreamSeriesInfoCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final q9.a_2 serializer() {
        return XtreamSeriesInfoSerializer.INSTANCE;
    }
}
