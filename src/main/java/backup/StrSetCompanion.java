package backup;

/**
 * Exposes the shared StrSetSerializer instance for StrSet.
 */
public final class StrSetCompanion {
    public final q9.a_2 serializer() {
        return StrSetSerializer.INSTANCE;
    }
}
