/*
 * Value object for a movie catalogue load: a LoadState3 phase, an optional error message, the
 * category list, movie lists keyed by category id, and a per-category sort map. The no-argument
 * constructor gives the starting value, Idle with empty collections. copy moves to another phase
 * and carries the collections over. moviesFor maps a selected category to its movies.
 */
package app.catalogue;

import app.database.StringFormat;
import app.media3.MovieCategory;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class VodData {
    public final LoadState3 phase;
    public final String error;
    public final List categories;
    public final Map moviesByCategory;
    public final Map sortByCategory;

    public VodData(LoadState3 phase, String error, List categories, Map moviesByCategory, Map sortByCategory) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(moviesByCategory, "moviesByCategory");
        Intrinsics.checkNotNullParameter(sortByCategory, "sortByCategory");
        this.phase = phase;
        this.error = error;
        this.categories = categories;
        this.moviesByCategory = moviesByCategory;
        this.sortByCategory = sortByCategory;
    }

    // Bit 2 of mask keeps the current error instead of the given one.
    public static VodData copy(VodData vodData, LoadState3 phase, String error, int mask) {
        // The phase is always replaced, and the three collections are passed on as the same
        // references, not copies. Example: mask 2 changes only the phase, while mask 0 also
        // replaces the error, so passing null clears it.
        if ((mask & 2) != 0) {
            error = vodData.error;
        }
        List list = vodData.categories;
        Map map = vodData.moviesByCategory;
        Map sortMap = vodData.sortByCategory;
        vodData.getClass();
        Intrinsics.checkNotNullParameter(list, "categories");
        Intrinsics.checkNotNullParameter(map, "moviesByCategory");
        Intrinsics.checkNotNullParameter(sortMap, "sortByCategory");
        return new VodData(phase, error, list, map, sortMap);
    }

    /**
     * Returns the list stored under the category's id. A null category, or an id with no entry in
     * the map, yields an empty list rather than null.
     */
    public final List moviesFor(MovieCategory movieCategory) {
        String str;
        if (movieCategory != null) {
            str = movieCategory.id;
        } else {
            str = null;
        }
        List list = CollectionsKt.emptyList();
        if (str == null) {
            return list;
        }
        if (str.equals("__all_movies__")) {
            List allMovies = (List) this.moviesByCategory.get("__all_movies__");
            return allMovies == null ? list : allMovies;
        }
        List categoryMovies = (List) this.moviesByCategory.get(movieCategory.id);
        return categoryMovies == null ? list : categoryMovies;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VodData)) {
            return false;
        }
        VodData vodData = (VodData) other;
        // phase is compared by identity and the rest by value; error may be null on either side.
        return this.phase == vodData.phase && Intrinsics.areEqual(this.error, vodData.error) && Intrinsics.areEqual(this.categories, vodData.categories) && Intrinsics.areEqual(this.moviesByCategory, vodData.moviesByCategory) && Intrinsics.areEqual(this.sortByCategory, vodData.sortByCategory);
    }

    @Override
    public final int hashCode() {
        int errorHash;
        // A null error contributes 0, and the collections are folded in after it in field order,
        // each step multiplied by 31.
        int hashCode = this.phase.hashCode() * 31;
        String str = this.error;
        if (str == null) {
            errorHash = 0;
        } else {
            errorHash = str.hashCode();
        }
        return this.sortByCategory.hashCode() + ((this.moviesByCategory.hashCode() + StringFormat.combineList((hashCode + errorHash) * 31, 31, this.categories)) * 31);
    }

    @Override
    public final String toString() {
        return "VodData(phase=" + this.phase + ", error=" + this.error + ", categories=" + this.categories + ", moviesByCategory=" + this.moviesByCategory + ", sortByCategory=" + this.sortByCategory + ")";
    }

    public VodData() {
        this(LoadState3.Idle, null, CollectionsKt.emptyList(), MapsKt.emptyMap(), MapsKt.emptyMap());
    }
}
