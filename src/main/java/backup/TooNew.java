/*
 * File result recording a schema number and a writtenBy string, compared on both.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

public final class TooNew implements FileResult {
    public final int schema;
    public final String writtenBy;

    /**
     * Arguments come as writtenBy then schema, the reverse of the field and toString order; the
     * types differ, so swapping them does not compile.
     */
    public TooNew(String writtenBy, int schema) {
        Intrinsics.checkNotNullParameter(writtenBy, "writtenBy");
        this.schema = schema;
        this.writtenBy = writtenBy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TooNew)) {
            return false;
        }
        TooNew other = (TooNew) o;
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
        // For example, schema 3 gives 93, and the writtenBy hash is added to that.
        int result = Integer.hashCode(schema) * 31;
        return writtenBy.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "TooNew(schema=" + schema + ", writtenBy=" + writtenBy + ")";
    }
}
