/*
 * Immutable BackupOutcome pairing the summary of a written backup with its path, equal only when
 * both match.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

public final class Written implements BackupOutcome {
    public final BackupSummary summary;
    public final String path;

    public Written(BackupSummary summary, String path) {
        this.summary = summary;
        this.path = path;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Written)) {
            return false;
        }
        Written that = (Written) obj;
        if (!Intrinsics.areEqual(summary, that.summary)) {
            return false;
        }
        return Intrinsics.areEqual(path, that.path);
    }

    @Override
    public final int hashCode() {
        // Computes summary hash × 31 + path hash; for example, summary hash 2 and path hash 5 give
        // 67. Both fields must be non-null here.
        return path.hashCode() + (summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Written(summary=" + summary + ", path=" + path + ")";
    }
}
