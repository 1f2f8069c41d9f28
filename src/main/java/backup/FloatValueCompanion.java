package backup;

/**
 * Gives callers the one shared FloatValueSerializer instead of a new one.
 */
public final class FloatValueCompanion {
    public final q9.a_2 serializer() {
        return FloatValueSerializer.INSTANCE;
    }
}
