/*
 * Holds one category as an id string and a display-name string, with value equality over both. The
 * seen1 constructor lets a decoder build it while putting "" in any field that was absent.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;

public final class XtreamCategory {
    public static final CategoryCompanion Companion = new CategoryCompanion();
    public final String categoryId;
    public final String categoryName;

    /**
     * Bit 1 governs categoryId and bit 2 governs categoryName; seen1 = 1 keeps the id and leaves
     * the name as "".
     */
    public XtreamCategory(int seen1, String categoryId, String categoryName) {
        // Each bit of seen1 marks a field present in the decoded input; missing ones default to "".
        if ((seen1 & 1) == 0) {
            this.categoryId = "";
        } else {
            this.categoryId = categoryId;
        }
        if ((seen1 & 2) == 0) {
            this.categoryName = "";
        } else {
            this.categoryName = categoryName;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof XtreamCategory)) {
            return false;
        }
        XtreamCategory other2 = (XtreamCategory) other;
        if (!Intrinsics.areEqual(this.categoryId, other2.categoryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, other2.categoryName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields directly, so both must be non-null; the result is the id hash
        // times 31 plus the name hash.
        return (this.categoryId.hashCode() * 31) + this.categoryName.hashCode();
    }

    @Override
    public final String toString() {
        return "XtreamCategory(category_id=" + this.categoryId + ", category_name=" + this.categoryName + ')';
    }
}
