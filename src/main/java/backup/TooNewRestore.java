/*
 * BackupResult counterpart of TooNew, with the same fields, constructor order, equality and hash.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

public final class TooNewRestore implements BackupResult {
    public final int schema;
    public final String writtenBy;

    public TooNewRestore(String writtenBy, int schema) {
        Intrinsics.checkNotNullParameter(writtenBy, "writtenBy");
        this.schema = schema;
        this.writtenBy = writtenBy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TooNewRestore)) {
            return false;
        }
        TooNewRestore other = (TooNewRestore) o;
        if (schema != other.schema) {
            return false;
        }
        if (!Intrinsics.areEqual(writtenBy, other.writtenBy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(schema) * 31;
        return writtenBy.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text begins with TooNew(, so a TooNewRestore prints exactly like a TooNew holding
        // the same values, and only the class tells them apart.
        return "TooNew(schema=" + schema + ", writtenBy=" + writtenBy + ")";
    }
}
