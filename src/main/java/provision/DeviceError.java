/*
 * Holds an error code and an optional description parsed from an error body, with value equality.
 * Every field is optional: the constructor's bitmask from DeviceErrorSerializer picks either the
 * passed value or a default, so missing keys never make construction fail.
 */
package provision;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceError {
    public static final DeviceErrorCompanion Companion;
    public final String error;
    public final String description;

    /**
     * Bit 1 flags error and bit 2 flags description. i = 0 gives error "" and a null description.
     * i = 1 keeps the given error with a null description.
     */
    public DeviceError(int i, String str, String str2) {
        if ((i & 1) == 0) {
            this.error = "";
        } else {
            this.error = str;
        }
        if ((i & 2) == 0) {
            this.description = null;
        } else {
            this.description = str2;
        }
    }

    static {
        Companion = new DeviceErrorCompanion();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceError)) {
            return false;
        }
        DeviceError deviceError = (DeviceError) other;
        if (!Intrinsics.areEqual(this.error, deviceError.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, deviceError.description);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.error.hashCode() * 31;
        String deviceError = this.description;
        return hashCode + (deviceError == null ? 0 : deviceError.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DeviceError(error=" + this.error + ", description=" + this.description + ")";
    }
}
