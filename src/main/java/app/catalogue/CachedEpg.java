package app.catalogue;

import java.util.List;

public final class CachedEpg {
    public static final CachedEpgCompanion Companion = new CachedEpgCompanion();
    /**
     * Only index 3, the programme list, needs a lazily built serializer.
     */
    public static final g8.h_2[] $cachedSerializer$delegate = {null, null, null, g8.a_2.c(g8.i_2.PUBLICATION, new app.database.ProviderFactory(18))};
    public final String portalKey;
    public final List programmes;
    public final long windowEndUtc;
    public final long windowStartUtc;

    public CachedEpg(int i, String str, long j, long j2, List list) {
        // Used only by the decoder. All four fields are required (15 = 0b1111).
        if (15 != (i & 15)) {
            u9.p0_2.e(i, 15, CachedEpgSerializer.INSTANCE.c());
            throw null;
        }
        this.portalKey = str;
        this.windowStartUtc = j;
        this.windowEndUtc = j2;
        this.programmes = list;
    }

    public CachedEpg(String str, long j, long j2, List list) {
        // Only programmes is null-checked; portalKey is stored as given.
        w8.i_2.e(list, "programmes");
        this.portalKey = str;
        this.windowStartUtc = j;
        this.windowEndUtc = j2;
        this.programmes = list;
    }
}
