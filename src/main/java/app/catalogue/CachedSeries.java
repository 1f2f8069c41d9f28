package app.catalogue;

import app.factory.IndexedFactory;
import g8.Lazy;
import g8.LazyThreadSafetyMode;
import w8.Intrinsics;

import java.util.List;

/**
 * Cached series catalogue for one portal together with the time it was saved.
 */
public final class CachedSeries {
    public static final CachedSeriesCompanion Companion = new CachedSeriesCompanion();
    public static final Lazy[] $childSerializers;
    public final String portalKey;
    public final long savedAtUtc;
    public final List categories;
    public final List series;

    static {
        IndexedFactory categoriesFactory = new IndexedFactory(19);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // Only the two list fields have serializers here, built lazily; PUBLICATION mode may build
        // one per racing thread but publishes a single value.
        $childSerializers = new Lazy[]{null, null, g8.a_2.c(mode, categoriesFactory), g8.a_2.c(mode, new IndexedFactory(20))};
    }

    /** Used by the serializer; every one of the four fields must have been read. */
    public CachedSeries(int seen, String portalKey, long savedAtUtc, List categories, List series) {
        // seen has one bit per field in declaration order; 15 (0b1111) means all four were read,
        // while for example 7 means series was missing, and such a partial record never yields an
        // object.
        if (15 != (seen & 0xf)) {
            u9.p0_2.e(seen, 15, CachedSeriesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.portalKey = portalKey;
        this.savedAtUtc = savedAtUtc;
        this.categories = categories;
        this.series = series;
    }

    /**
     * The lists are null-checked; portalKey is not.
     */
    public CachedSeries(String portalKey, long savedAtUtc, List categories, List series) {
        Intrinsics.e(categories, "categories");
        Intrinsics.e(series, "series");
        this.portalKey = portalKey;
        this.savedAtUtc = savedAtUtc;
        this.categories = categories;
        this.series = series;
    }
}
