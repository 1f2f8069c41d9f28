package backup;

import java.util.ArrayList;

/**
 * Backup result holding only a list of notes; two results are equal when their lists hold equal
 * elements in the same order.
 */
public final class NothingApplied implements BackupResult {
    public final ArrayList notes;

    public NothingApplied(ArrayList notes) {
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NothingApplied) {
                NothingApplied other = (NothingApplied) o;
                // ArrayList.equals compares size and then elements pairwise, so an empty list
                // equals any other empty list.
                if (notes.equals(other.notes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return notes.hashCode();
    }

    @Override
    public final String toString() {
        return "NothingApplied(notes=" + notes + ")";
    }
}
