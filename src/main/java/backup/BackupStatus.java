/*
 * Immutable value pairing a backup path with an optional summary and an optional problem message,
 * compared, hashed and printed by all three fields.
 */
package backup;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class BackupStatus {
    public final String path;
    public final BackupSummary summary;
    public final String problem;

    public BackupStatus(String path, BackupSummary summary, String problem) {
        this.path = path;
        this.summary = summary;
        this.problem = problem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupStatus)) {
            return false;
        }
        BackupStatus that = (BackupStatus) obj;
        if (!Intrinsics.areEqual(path, that.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(summary, that.summary)) {
            return false;
        }
        return Intrinsics.areEqual(problem, that.problem);
    }

    @Override
    public final int hashCode() {
        // Computes (path hash × 31 + summary hash) × 31 + problem hash, using 0 for a null summary
        // or problem; with both null the result is path.hashCode() × 961. path itself must be
        // non-null here.
        int hash = (path.hashCode() * 31) + (summary == null ? 0 : summary.hashCode());
        hash *= 31;
        return hash + (problem != null ? problem.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackupStatus(path=");
        sb.append(path);
        sb.append(", summary=");
        sb.append(summary);
        sb.append(", problem=");
        return StringFormat.finishBuilder(sb, problem, ")");
    }
}
