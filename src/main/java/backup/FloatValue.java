/*
 * Payload that holds one float. FloatValueSerializer writes it as a structure with a single
 * required element named value, and its mask constructor rejects input that lacks it.
 */
package backup;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FloatValue implements Payload {
    public static final FloatValueCompanion Companion = new FloatValueCompanion();
    public final float value;

    public FloatValue(float f) {
        this.value = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.value, ((FloatValue) obj).value) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return "Flt(value=" + this.value + ")";
    }

    // Used by the serializer; bit 0 of i tells whether the value was present.
    public FloatValue(float f, int i) {
        // Here the float comes first and the mask second; IntValue and LongValue take the mask
        // first.
        if (1 == (i & 1)) {
            this.value = f;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, FloatValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
