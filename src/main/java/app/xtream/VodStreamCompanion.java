package app.xtream;

public final class VodStreamCompanion {
    /**
     * Always returns the shared XtreamVodStreamSerializer instance instead of creating one.
     */
    public final q9.a_2 serializer() {
        return XtreamVodStreamSerializer.INSTANCE;
    }
}
