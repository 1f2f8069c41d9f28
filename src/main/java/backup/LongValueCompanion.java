package backup;

/**
 * Gives callers the one shared LongValueSerializer instead of a new one.
 */
public final class LongValueCompanion {
    public final q9.a_2 serializer() {
        return LongValueSerializer.INSTANCE;
    }
}
