/*
 * File result wrapping one BackupFile; two results are equal when their files are equal.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

public final class Ok implements FileResult {
    public final BackupFile file;

    public Ok(BackupFile file) {
        // Rejects null with an exception naming file, so hashCode and toString can dereference the
        // field without a check.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Ok)) {
            return false;
        }
        Ok other = (Ok) o;
        if (!Intrinsics.areEqual(file, other.file)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(file=" + file + ")";
    }
}
