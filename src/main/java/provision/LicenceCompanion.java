package provision;

public final class LicenceCompanion {
    /**
     * Returns the shared serializer singleton. Every call yields that same instance.
     */
    public final q9.a_2 serializer() {
        return LicenceSerializer.INSTANCE;
    }
}
