/*
 * Disk snapshot of a portal's movie catalogue: portal key, save time, category list and movie
 * list, built directly or by CachedVodSerializer. Lazy serializers exist only for the two list
 * slots, matching the indexes CachedVodSerializer reads them from.
 */
package app.catalogue;

import app.database.ProviderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

public final class CachedVod {
    public static final CachedVodCompanion Companion = new CachedVodCompanion();
    public static final Lazy[] $childSerializers;
    public final String portalKey;
    public final long savedAtUtc;
    public final List categories;
    public final List movies;

    static {
        ProviderFactory categoriesFactory = new ProviderFactory(21);
        // The factory may run more than once under contention, but only one value is kept.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        $childSerializers = new Lazy[]{null, null, LazyKt.lazy(mode, categoriesFactory), LazyKt.lazy(mode, new ProviderFactory(22))};
    }

    /** Used by the serializer; every one of the four fields must have been read. */
    public CachedVod(int seen, String portalKey, long savedAtUtc, List categories, List movies) {
        // Each field that was read sets one bit (portalKey 1, savedAtUtc 2, categories 4, movies
        // 8), so a full read gives 15.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, CachedVodSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.portalKey = portalKey;
        this.savedAtUtc = savedAtUtc;
        this.categories = categories;
        this.movies = movies;
    }

    public CachedVod(String portalKey, long savedAtUtc, List categories, List movies) {
        // Only the two lists are checked for null; portalKey is stored unchecked.
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(movies, "movies");
        this.portalKey = portalKey;
        this.savedAtUtc = savedAtUtc;
        this.categories = categories;
        this.movies = movies;
    }
}
