package backup;

public final class BoolCompanion {
    /**
     * Returns the shared singleton; no new serializer is created per call.
     */
    public final q9.a_2 serializer() {
        return BoolSerializer.INSTANCE;
    }
}
