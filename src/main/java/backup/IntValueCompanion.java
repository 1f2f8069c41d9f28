package backup;

/**
 * Gives callers the one shared IntValueSerializer instead of a new one.
 */
public final class IntValueCompanion {
    public final q9.a_2 serializer() {
        return IntValueSerializer.INSTANCE;
    }
}
