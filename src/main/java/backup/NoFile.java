/*
 * Backup result that carries a single path string and compares by that string alone.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class NoFile implements BackupResult {
    public final String path;

    public NoFile(String path) {
        this.path = path;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoFile)) {
            return false;
        }
        NoFile other = (NoFile) o;
        if (!Intrinsics.areEqual(path, other.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls path.hashCode() directly, so hashing requires a non-null path, while equals
        // accepts null through Intrinsics.areEqual.
        return path.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("NoFile(path=", path, ")");
    }
}
