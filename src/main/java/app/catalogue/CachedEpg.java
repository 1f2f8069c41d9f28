/*
 * Disk-cache record of the programmes fetched for one portal over a UTC time window. It has a
 * direct constructor for writing (used by EpgCacheWriter) and a mask-checked constructor used by
 * CachedEpgSerializer when reading.
 */
package app.catalogue;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CachedEpg {
    public static final CachedEpgCompanion Companion = new CachedEpgCompanion();
    /**
     * Only index 3, the programmes list, needs its own serializer. The key and the two window
     * bounds use built-in serializers, so their slots stay null.
     */
    public static final Lazy[] $cachedSerializer$delegate = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new app.database.ProviderFactory(18))};
    public final String portalKey;
    public final List programmes;
    public final long windowEndUtc;
    public final long windowStartUtc;

    /**
     * Four fields map to bits 1, 2, 4 and 8, and all must be present: 15. A file that lacks
     * windowEndUtc gives 11, and 11 & 15 != 15 throws.
     */
    public CachedEpg(int i, String str, long j, long j2, List list) {
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, CachedEpgSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.portalKey = str;
        this.windowStartUtc = j;
        this.windowEndUtc = j2;
        this.programmes = list;
    }

    /**
     * Constructor used when writing the cache. Arguments are stored in the order key, window
     * start, window end, programmes.
     */
    public CachedEpg(String str, long j, long j2, List list) {
        Intrinsics.checkNotNullParameter(list, "programmes");
        this.portalKey = str;
        this.windowStartUtc = j;
        this.windowEndUtc = j2;
        this.programmes = list;
    }
}
