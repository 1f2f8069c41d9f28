/*
 * Value holder for a restore: the stores to write, a progress list and a list of notes. equals,
 * hashCode and toString each cover all three in that order.
 */
package backup;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

public final class RestorePlan {
    public final ArrayList stores;
    public final List progress;
    public final ArrayList notes;

    public RestorePlan(ArrayList stores, List progress, ArrayList notes) {
        // Only progress is null-checked; stores and notes are dereferenced without a check in
        // equals and hashCode.
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.stores = stores;
        this.progress = progress;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RestorePlan) {
                RestorePlan other = (RestorePlan) o;
                if (stores.equals(other.stores) && Intrinsics.areEqual(progress, other.progress)
                        && notes.equals(other.notes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the stores hash times 31 and passes progress through combineList before the
        // notes hash is added.
        int result = StringFormat.combineList(stores.hashCode() * 31, 31, progress);
        return notes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RestorePlan(stores=" + stores + ", progress=" + progress + ", notes=" + notes + ")";
    }
}
