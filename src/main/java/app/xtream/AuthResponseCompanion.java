package app.xtream;

public final class AuthResponseCompanion {
    /**
     * Always returns the shared XtreamAuthResponseSerializer instance instead of creating one.
     */
    public final q9.a_2 serializer() {
        return XtreamAuthResponseSerializer.INSTANCE;
    }
}
