/*
 * Outcome value that carries the reason a backup operation failed; equality and hash use only that
 * reason. reason must be non-null, because hashCode calls it directly.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class FailedResult implements BackupOutcome {
    public final String reason;

    public FailedResult(String str) {
        this.reason = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, ((FailedResult) obj).reason);
    }

    public final int hashCode() {
        return this.reason.hashCode();
    }

    public final String toString() {
        return StringFormat.concat("Failed(reason=", this.reason, ")");
    }
}
