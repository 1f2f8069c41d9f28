package backup;

/**
 * Gives callers the one shared SchemaProbeSerializer instead of a new one.
 */
public final class SchemaProbeCompanion {
    public final q9.a_2 serializer() {
        return SchemaProbeSerializer.INSTANCE;
    }
}
