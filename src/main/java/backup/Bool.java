/*
 * Wraps one boolean as a Payload for the serialized preference format, with equality decided by
 * that boolean alone.
 */
package backup;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Bool implements Payload {
    public static final BoolCompanion Companion = new BoolCompanion();
    public final boolean value;

    /** Used by the serializer; bit 0 of [seen] says whether "value" was present. */
    public Bool(int seen, boolean value) {
        // For example, seen=1 or seen=3 passes, while seen=0 or seen=2 reaches
        // throwMissingFieldException, which reports the error against BoolSerializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, BoolSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Bool) {
                Bool bool = (Bool) other;
                if (value == bool.value) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public final String toString() {
        return "Bool(value=" + value + ")";
    }

    /**
     * Direct construction performs no field check; only the serializer path carries the seen mask.
     */
    public Bool(boolean value) {
        this.value = value;
    }
}
