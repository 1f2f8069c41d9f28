/*
 * Holds one series entry as eight immutable fields, seven strings plus a list of category ids,
 * with equality, hashing and a text form built over all eight. The flag-taking constructor fills
 * each field whose bit is clear with an empty string, or an empty list for the last one, so partly
 * filled input still leaves defaults in place. The static childSerializers array lines up with the
 * fields by position, and only the slot for categoryIds holds anything.
 */
package app.xtream;

import app.database.ProviderFactory;
import app.database.StringFormat;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class XtreamSeries {
    public static final XtreamSeriesCompanion Companion = new XtreamSeriesCompanion();
    /**
     * Slot order is field declaration order. A null slot means that field gets no serializer from
     * here, and index 7 corresponds to categoryIds.
     */
    public static final Lazy[] childSerializers;
    public final String num;
    public final String name;
    public final String seriesId;
    public final String cover;
    public final String ratingFiveBased;
    public final String lastModified;
    public final String categoryId;
    public final List categoryIds;

    static {
        // Only category_ids needs its own serializer, created lazily.
        ProviderFactory factory = new ProviderFactory(3);
        // With PUBLICATION, several threads may run the factory on first access at the same time,
        // but every caller then sees the one value that was stored first.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    /**
     * Returns true at once for the same reference. Otherwise it compares all eight fields in
     * declaration order with null-tolerant Intrinsics.areEqual and returns false at the first
     * mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof XtreamSeries)) {
                return false;
            }
            XtreamSeries xtreamSeries = (XtreamSeries) obj;
            if (!Intrinsics.areEqual(this.num, xtreamSeries.num)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, xtreamSeries.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seriesId, xtreamSeries.seriesId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.cover, xtreamSeries.cover)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ratingFiveBased, xtreamSeries.ratingFiveBased)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastModified, xtreamSeries.lastModified)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryId, xtreamSeries.categoryId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryIds, xtreamSeries.categoryIds)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Starts from num's hash times 31, feeds each later string field through
        // StringFormat.combineHash with 31 in declaration order, then adds the list's hash at the
        // end. It uses the same eight fields that equals compares.
        return this.categoryIds.hashCode() + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(this.num.hashCode() * 31, 31, this.name), 31, this.seriesId), 31, this.cover), 31, this.ratingFiveBased), 31, this.lastModified), 31, this.categoryId);
    }

    public String toString() {
        // Labels use keys such as series_id and rating_5based rather than the Java field names.
        StringBuilder begin = StringFormat.startBuilder("XtreamSeries(num=", this.num, ", name=", this.name, ", series_id=");
        StringFormat.appendFields(begin, this.seriesId, ", cover=", this.cover, ", rating_5based=");
        StringFormat.appendFields(begin, this.ratingFiveBased, ", last_modified=", this.lastModified, ", category_id=");
        begin.append(this.categoryId);
        begin.append(", category_ids=");
        begin.append(this.categoryIds);
        begin.append(")");
        return begin.toString();
    }

    // Bits of i mark which fields were present in the input; absent ones get their defaults.
    public XtreamSeries(int i, String num, String name, String seriesId, String cover, String ratingFiveBased, String lastModified, String categoryId, List categoryIds) {
        // Bits follow field order, from 1 for num up to 128 for categoryIds. For example, i = 3
        // keeps num and name, sets the other five strings to "" and categoryIds to an empty list.
        // i = 255 keeps all eight arguments as passed.
        if ((i & 1) == 0) {
            this.num = "";
        } else {
            this.num = num;
        }
        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.seriesId = "";
        } else {
            this.seriesId = seriesId;
        }
        if ((i & 8) == 0) {
            this.cover = "";
        } else {
            this.cover = cover;
        }
        if ((i & 16) == 0) {
            this.ratingFiveBased = "";
        } else {
            this.ratingFiveBased = ratingFiveBased;
        }
        if ((i & 32) == 0) {
            this.lastModified = "";
        } else {
            this.lastModified = lastModified;
        }
        if ((i & 64) == 0) {
            this.categoryId = "";
        } else {
            this.categoryId = categoryId;
        }
        // Bit 128 is the only one whose default is a list rather than an empty string.
        if ((i & 128) == 0) {
            this.categoryIds = CollectionsKt.emptyList();
        } else {
            this.categoryIds = categoryIds;
        }
    }
}
