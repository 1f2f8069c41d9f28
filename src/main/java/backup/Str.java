/*
 * Immutable payload wrapping one string, built directly or by StrSerializer, with equality, hash
 * and text form all taken from that string.
 */
package backup;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Str implements Payload {
    public static final StrCompanion Companion = new StrCompanion();
    public final String value;

    /**
     * Used by StrSerializer. If bit 0 of seen is clear, MissingFieldException is thrown; for
     * example, an empty structure gives seen 0 and fails.
     */
    public Str(String value, int seen) {
        // Bit 0 marks that the required value was decoded.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, StrSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Str)) {
            return false;
        }
        Str that = (Str) obj;
        return Intrinsics.areEqual(value, that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Str(value=", value, ")");
    }

    /**
     * Direct constructor; value must be non-null and is checked.
     */
    public Str(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
