/*
 * Payload that holds one int. IntValueSerializer writes it as a single required element named
 * value. Equality and hash depend only on that int, and toString formats it through
 * StringFormat.formatInt.
 */
package backup;

import app.database.StringFormat;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class IntValue implements Payload {
    public static final IntValueCompanion Companion = new IntValueCompanion();
    public final int value;

    public IntValue(int i) {
        this.value = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValue)) {
            return false;
        }
        return this.value == ((IntValue) obj).value;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return StringFormat.formatInt(this.value, "Num(value=", ")");
    }

    // Used by the serializer; bit 0 of i tells whether the value was present.
    public IntValue(int i, int i2) {
        if (1 == (i & 1)) {
            this.value = i2;
            return;
        }
        // This library call always throws, so a value-less IntValue cannot be built from input.
        PluginExceptionsKt.throwMissingFieldException(i, 1, IntValueSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
