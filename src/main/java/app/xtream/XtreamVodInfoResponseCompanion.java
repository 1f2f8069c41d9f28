package app.xtream;

/**
 * The companion object for XtreamVodInfoResponse, providing the serializer.
 */
public final class XtreamVodInfoResponseCompanion {
    /**
     * Returns the shared singleton, so every caller gets the same serializer instance.
     */
    public final q9.a_2 serializer() {
        return XtreamVodInfoResponseSerializer.INSTANCE;
    }
}
