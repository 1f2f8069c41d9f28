/*
 * Holds a device id and a device code as an immutable pair with value equality. The bitmask
 * constructor checks against TokenRequestSerializer's descriptor and requires both fields. The
 * two-argument constructor sets them directly without that check.
 */
package provision;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TokenRequest {

    public static final TokenRequestCompanion Companion = new TokenRequestCompanion();
    public final String deviceId;
    public final String deviceCode;

    public TokenRequest(int i, String str, String str2) {
        // Bits 1 and 2 must both be set. i = 1, which lacks deviceCode, throws a missing-field
        // exception before any assignment.
        if(3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, TokenRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = str;
        this.deviceCode = str2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof TokenRequest)) {
            return false;
        }
        TokenRequest tokenRequest = (TokenRequest) other;
        if(!Intrinsics.areEqual(this.deviceId, tokenRequest.deviceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.deviceCode, tokenRequest.deviceCode);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash of deviceId is multiplied by 31 before deviceCode's hash is added, so swapping
        // the two values changes the result.
        int hash = this.deviceId.hashCode() * 31;
        return this.deviceCode.hashCode() + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TokenRequest(deviceId=" + this.deviceId + ", deviceCode=" + this.deviceCode + ")";
    }

    public TokenRequest(String deviceId, String deviceCode) {
        this.deviceId = deviceId;
        this.deviceCode = deviceCode;
    }
}
