package app.xtream;

/**
 * Hands out the serializer that JSON decoding of XtreamStream uses.
 */
public final class XtreamStreamCompanion {
    public final q9.a_2 serializer() {
        return XtreamStreamSerializer.INSTANCE;
    }
}
