/*
 * Bundles a device id, the device model and an app version string into a value that
 * CodeRequestSerializer writes as a three-field structure. The seen-mask constructor is the one
 * the deserializer calls, and it rejects input lacking any field. The single-argument constructor
 * fills the model from the running device and the version from a fixed literal.
 */
package provision;

import android.os.Build;
import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CodeRequest {
    public static final CodeRequestCompanion Companion = new CodeRequestCompanion();
    public final String appVersion;
    public final String deviceId;
    public final String model;

    // Bit n of seen marks element n as present; all three are required.
    public CodeRequest(int seen, String deviceId, String model, String appVersion) {
        // Mask 7 means bits 0, 1 and 2 are all set. For example, seen = 5 (model absent) gives 5 &
        // 7 = 5, so the missing-field exception is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CodeRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
        this.model = model;
        this.appVersion = appVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeRequest)) {
            return false;
        }
        CodeRequest codeRequest = (CodeRequest) obj;
        if (!Intrinsics.areEqual(this.deviceId, codeRequest.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, codeRequest.model)) {
            return false;
        }
        return Intrinsics.areEqual(this.appVersion, codeRequest.appVersion);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests hash alike.
        return this.appVersion.hashCode() + StringFormat.combineHash(this.deviceId.hashCode() * 31, 31, this.model);
    }

    @Override
    public final String toString() {
        return StringFormat.finishBuilder(StringFormat.startBuilder("CodeRequest(deviceId=", this.deviceId, ", model=", this.model, ", appVersion="), this.appVersion, ")");
    }

    public CodeRequest(String deviceId) {
        // The model comes from the device the code runs on, not from the caller.
        String model = Build.MODEL;
        Intrinsics.checkNotNullParameter(model, "model");
        this.deviceId = deviceId;
        this.model = model;
        this.appVersion = "0.21.0";
    }
}
