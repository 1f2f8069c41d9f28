/*
 * Holds one show of the catalogue as an immutable CatalogItem value, equal to another only when
 * all six fields match. The public constructor rejects null id, name and categoryIds. The
 * constructor taking seen0 builds a record during deserialization and only checks that every field
 * arrived, reporting gaps through SeriesSerializer's descriptor.
 */
package app.media3;

import app.support3.ComponentProvider;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Immutable show record. id, name and categoryIds must be non-null; posterUrl may be null.
 */
public final class Series implements CatalogItem {
    public final List<String> categoryIds;
    public final String id;
    public final long lastModifiedUtcSeconds;
    public final String name;
    /**
     * The only nullable field; equals, hashCode and toString each handle null here.
     */
    public final String posterUrl;
    public final float rating;
    public static final SeriesCompanion Companion = new SeriesCompanion();
    /**
     * Only slot 4 (categoryIds) needs a serializer built on demand.
     */
    public static final Lazy[] childSerializers = {null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ComponentProvider(13)), null};

    public Series(String id, String name, String posterUrl, float rating, List<String> categoryIds, long lastModifiedUtcSeconds) {
        // Each check throws, naming the parameter, when given null; posterUrl is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.categoryIds = categoryIds;
        this.lastModifiedUtcSeconds = lastModifiedUtcSeconds;
    }

    // Constructor used by the generated serializer; all six fields are required (mask 63).
    public Series(int seen0, String id, String name, String posterUrl, float rating, List categoryIds, long lastModifiedUtcSeconds) {
        // Bits 0 to 5 of seen0 flag the six fields; seen0 = 31, for example, leaves bit 5 clear,
        // so throwMissingFieldException reports the missing field.
        if (63 != (seen0 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 63, SeriesSerializer.instance.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.categoryIds = categoryIds;
        this.lastModifiedUtcSeconds = lastModifiedUtcSeconds;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPosterUrl() {
        return this.posterUrl;
    }

    @Override
    public float getRating() {
        return this.rating;
    }

    /**
     * Compares every field, so two records differing only in lastModifiedUtcSeconds are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Series)) {
            return false;
        }
        Series series = (Series) other;
        if (!Intrinsics.areEqual(this.id, series.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, series.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, series.posterUrl)) {
            return false;
        }
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which matches Float.hashCode below.
        if (Float.compare(this.rating, series.rating) != 0) {
            return false;
        }
        // List equality goes element by element in order, so the same categories in another order
        // make the records unequal.
        if (!Intrinsics.areEqual(this.categoryIds, series.categoryIds)) {
            return false;
        }
        if (this.lastModifiedUtcSeconds != series.lastModifiedUtcSeconds) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31; a null posterUrl adds 0.
        int r0 = (((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + (this.posterUrl == null ? 0 : this.posterUrl.hashCode());
        r0 = (r0 * 31) + Float.hashCode(this.rating);
        r0 = (r0 * 31) + this.categoryIds.hashCode();
        return (r0 * 31) + Long.hashCode(this.lastModifiedUtcSeconds);
    }

    @Override
    public String toString() {
        // Lists every field, with posterUrl printed as null when absent.
        return "Series(id=" + this.id + ", name=" + this.name + ", posterUrl=" + this.posterUrl + ", rating=" + this.rating + ", categoryIds=" + this.categoryIds + ", lastModifiedUtcSeconds=" + this.lastModifiedUtcSeconds + ')';
    }
}
