/*
 * Holds the device-code response fields as immutable values, with value equality, hashing and a
 * text form. Its one constructor takes a presence bitmask from DeviceCodeSerializer. The three
 * string fields must be present, while the two durations fall back to defaults when absent.
 * Companion hands out that serializer.
 */
package provision;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DeviceCode {

    public static final DeviceCodeCompanion Companion = new DeviceCodeCompanion();

    public final String deviceCode;

    public final String userCode;

    public final String verificationUri;

    public final long expiresInSeconds;

    public final long intervalSeconds;

    /**
     * Bits 1, 2 and 4 flag deviceCode, userCode and verificationUri, and bits 8 and 16 flag the
     * two longs. With i = 7 the strings are taken and the longs become 900 and 5. With i = 31 all
     * five arguments are used.
     */
    public DeviceCode(int i, String str, String str2, String str3, long j, long j2) {
        // If any of the low three bits is unset, such as i = 5 which lacks userCode,
        // throwMissingFieldException raises the error against the descriptor. So the assignments
        // below run only when all three strings are flagged.
        if(7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, DeviceCodeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceCode = str;
        this.userCode = str2;
        this.verificationUri = str3;
        if((i & 8) == 0) {
            this.expiresInSeconds = 900;
        } else {
            this.expiresInSeconds = j;
        }
        if((i & 16) == 0) {
            this.intervalSeconds = 5;
        } else {
            this.intervalSeconds = j2;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DeviceCode)) {
            return false;
        }
        DeviceCode deviceCode = (DeviceCode) other;
        if(!Intrinsics.areEqual(this.deviceCode, deviceCode.deviceCode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.userCode, deviceCode.userCode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.verificationUri, deviceCode.verificationUri)) {
            return false;
        }
        if(this.expiresInSeconds != deviceCode.expiresInSeconds) {
            return false;
        }
        return this.intervalSeconds == deviceCode.intervalSeconds;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long time2 = this.expiresInSeconds;
        // Fields are folded in declaration order with multiplier 31 through the StringFormat
        // helpers, and the interval hash is added last. Reordering the fields changes the
        // resulting value.
        int stringMap = StringFormat.combineLong(StringFormat.combineHash(StringFormat.combineHash(this.deviceCode.hashCode() * 31, 31, this.userCode), 31, this.verificationUri), 31, time2);

        int hash = Long.hashCode(this.intervalSeconds);
        return hash + stringMap;
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormat.startBuilder("DeviceCode(deviceCode=", this.deviceCode, ", userCode=", this.userCode, ", verificationUri=").append(this.verificationUri).append(", expiresInSeconds=").append(this.expiresInSeconds).append(", intervalSeconds=").append(this.intervalSeconds).append(")").toString();
    }
}
