/*
 * Immutable record of one store write, holding a prefs name, a replace flag, a preserve set and a
 * values map, with equality checked field by field.
 */
package backup;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import app.database.StringFormat;

/** One store to write during a restore. */
public final class StoreWrite {
    public final String prefsName;
    public final boolean replace;
    public final Set preserve;
    public final Map values;

    public StoreWrite(String prefsName, boolean replace, Set preserve, Map values) {
        // Only preserve is null-checked; prefsName and values are dereferenced without a check in
        // equals and hashCode.
        Intrinsics.checkNotNullParameter(preserve, "preserve");
        this.prefsName = prefsName;
        this.replace = replace;
        this.preserve = preserve;
        this.values = values;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StoreWrite) {
                StoreWrite other = (StoreWrite) o;
                if (prefsName.equals(other.prefsName) && replace == other.replace
                        && Intrinsics.areEqual(preserve, other.preserve) && values.equals(other.values)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows field order: the prefsName hash times 31 is combined with replace, then
        // the preserve hash is added and the sum multiplied by 31 before the values hash is added.
        int result = StringFormat.combineBoolean(prefsName.hashCode() * 31, 31, replace);
        int withPreserve = (preserve.hashCode() + result) * 31;
        return values.hashCode() + withPreserve;
    }

    @Override
    public final String toString() {
        return "StoreWrite(prefsName=" + prefsName + ", replace=" + replace + ", preserve=" + preserve + ", values="
                + values + ")";
    }
}
