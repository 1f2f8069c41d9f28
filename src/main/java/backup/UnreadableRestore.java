/*
 * BackupResult counterpart of Unreadable, matching it field for field.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class UnreadableRestore implements BackupResult {
    public final String reason;

    public UnreadableRestore(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnreadableRestore)) {
            return false;
        }
        UnreadableRestore other = (UnreadableRestore) o;
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        // Printed with the Unreadable( label, so the text matches an Unreadable holding the same
        // reason.
        return StringFormat.concat("Unreadable(reason=", reason, ")");
    }
}
