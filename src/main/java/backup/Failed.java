/*
 * Immutable BackupResult carrying one failure reason string, compared, hashed and printed by that
 * reason alone.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class Failed implements BackupResult {
    public final String reason;

    public Failed(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed that = (Failed) obj;
        return Intrinsics.areEqual(reason, that.reason);
    }

    @Override
    public final int hashCode() {
        // The hash equals reason.hashCode(), so two Failed values with the same reason hash alike;
        // reason must be non-null here.
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Failed(reason=", reason, ")");
    }
}
