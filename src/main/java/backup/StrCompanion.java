package backup;

/**
 * Exposes the shared StrSerializer instance for Str.
 */
public final class StrCompanion {
    public final q9.a_2 serializer() {
        return StrSerializer.INSTANCE;
    }
}
