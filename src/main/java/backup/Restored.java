/*
 * Backup result pairing a BackupSummary with notes, equal to another only when both parts are
 * equal.
 */
package backup;

import java.util.ArrayList;

/** The blob was read and applied. */
public final class Restored implements BackupResult {
    public final BackupSummary summary;
    public final ArrayList notes;

    public Restored(BackupSummary summary, ArrayList notes) {
        this.summary = summary;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Restored) {
                Restored other = (Restored) o;
                if (summary.equals(other.summary) && notes.equals(other.notes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is summary times 31 plus notes; for example, a summary hash of 2 and a notes
        // hash of 5 give 62 + 5 = 67.
        int result = summary.hashCode() * 31;
        return notes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Restored(summary=" + summary + ", notes=" + notes + ")";
    }
}
