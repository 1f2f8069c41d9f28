/*
 * File result holding one reason string, compared through the null-tolerant Intrinsics.areEqual.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class Unreadable implements FileResult {
    public final String reason;

    public Unreadable(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Unreadable)) {
            return false;
        }
        Unreadable other = (Unreadable) o;
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null reason, since reason.hashCode() is called directly.
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Unreadable(reason=", reason, ")");
    }
}
