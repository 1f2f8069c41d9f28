/*
 * Immutable state for the series browser. It pairs a load phase and an optional error message with
 * the category list and two maps keyed by category id. Updates go through copy, which keeps the
 * lists and maps and swaps the phase and possibly the error. seriesFor reads a category's series
 * and falls back to an empty list when nothing is stored.
 */
package app.catalogue;

import java.util.List;
import java.util.Map;

/** Series-browser state: load phase, error, categories and series lists keyed by category id. */
public final class SeriesData {
    public final List categories;
    public final String error;
    public final Map seriesByCategory;
    public final Map sortByCategory;
    public final LoadState3 phase;

    /**
     * Starting state: Idle, no error, and empty categories and maps.
     */
    public SeriesData() {
        this(LoadState3.Idle, null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap());
    }

    public SeriesData(LoadState3 phase, String str, List list, Map map, Map map2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phase, "phase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "categories");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "seriesByCategory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map2, "sortByCategory");
        this.phase = phase;
        this.error = str;
        this.categories = list;
        this.seriesByCategory = map;
        this.sortByCategory = map2;
    }

    /** Copy with a new phase; bit 2 of the mask keeps the current error instead of {@code str}. */
    public static SeriesData copy(SeriesData seriesData, LoadState3 loadState3, String str, int i) {
        // For example, copy(d, Loading, null, 2) keeps d's error, while a mask of 0 replaces the
        // error with the given string, even when that string is null.
        String error = (i & 2) != 0 ? seriesData.error : str;
        // Lists and maps are shared with the source instance, not duplicated.
        List list = seriesData.categories;
        Map map = seriesData.seriesByCategory;
        Map map2 = seriesData.sortByCategory;
        seriesData.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "categories");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "seriesByCategory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map2, "sortByCategory");
        return new SeriesData(loadState3, error, list, map, map2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesData)) {
            return false;
        }
        SeriesData seriesData = (SeriesData) obj;
        // Compares all five fields, and the error may be null on either side.
        return this.phase == seriesData.phase && kotlin.jvm.internal.Intrinsics.areEqual(this.error, seriesData.error) && kotlin.jvm.internal.Intrinsics.areEqual(this.categories, seriesData.categories) && kotlin.jvm.internal.Intrinsics.areEqual(this.seriesByCategory, seriesData.seriesByCategory) && kotlin.jvm.internal.Intrinsics.areEqual(this.sortByCategory, seriesData.sortByCategory);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.phase.hashCode() * 31;
        String str = this.error;
        // Combines the hashes of the fields with the multiplier 31. A null error contributes 0.
        return this.sortByCategory.hashCode() + ((this.seriesByCategory.hashCode() + app.database.StringFormat.combineList((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.categories)) * 31);
    }

    /**
     * Returns the series stored under the category's id. The sentinel id __all_series__ is looked
     * up under that same key.
     */
    public final List seriesFor(app.media3.SeriesCategory category) {
        String id = category != null ? category.id : null;
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // A null category or a null id gives an empty list rather than throwing.
        if (id == null) {
            return emptyList;
        }
        if (id.equals("__all_series__")) {
            List list = (List) this.seriesByCategory.get("__all_series__");
            return list == null ? emptyList : list;
        }
        // A category with no entry in the map also yields the empty list, so callers never receive
        // null.
        List list2 = (List) this.seriesByCategory.get(category.id);
        return list2 == null ? emptyList : list2;
    }

    @Override
    public final String toString() {
        return "SeriesData(phase=" + this.phase + ", error=" + this.error + ", categories=" + this.categories + ", seriesByCategory=" + this.seriesByCategory + ", sortByCategory=" + this.sortByCategory + ")";
    }
}
