package app.xtream;

/**
 * Hands out the serializer that JSON decoding of XtreamEpisode uses.
 */
public final class XtreamEpisodeCompanion {
    public final q9.a_2 serializer() {
        return XtreamEpisodeSerializer.INSTANCE;
    }
}
