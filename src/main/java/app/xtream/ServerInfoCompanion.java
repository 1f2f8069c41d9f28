package app.xtream;

public final class ServerInfoCompanion {
    /**
     * Always returns the one shared XtreamServerInfoSerializer instance, never a new one.
     */
    public final q9.a_2 serializer() {
        return XtreamServerInfoSerializer.INSTANCE;
    }
}
