/*
 * Payload that holds one long. LongValueSerializer writes it as a single required element named
 * value. Equality and hash depend only on the long, using Long.hashCode for the 64-bit value.
 */
package backup;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LongValue implements Payload {
    public static final LongValueCompanion Companion = new LongValueCompanion();
    public final long value;

    public LongValue(long j) {
        this.value = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue)) {
            return false;
        }
        return this.value == ((LongValue) obj).value;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    public final String toString() {
        return "Lng(value=" + this.value + ")";
    }

    // Used by the serializer; bit 0 of i tells whether the value was present.
    public LongValue(int i, long j) {
        if (1 == (i & 1)) {
            this.value = j;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, LongValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
