package app.catalogue;

import java.util.List;

public final class CachedCatalogue {
    public static final CachedCatalogueCompanion Companion = new CachedCatalogueCompanion();
    public static final g8.h_2[] $cachedSerializer$delegate;
    public final List allowedFormats;
    public final List channels;
    public final List groups;
    public final String portalKey;
    public final long savedAtUtc;

    static {
        g8.i_2 lazyMode = g8.i_2.PUBLICATION;
        // Only indexes 2–4 hold lazy serializers; 0 and 1 are null. With PUBLICATION mode,
        // concurrent first calls may each run the initializer, but all of them see the same stored
        // value.
        $cachedSerializer$delegate = new g8.h_2[]{null, null, g8.a_2.c(lazyMode, new app.database.ProviderFactory(15)), g8.a_2.c(lazyMode, new app.database.ProviderFactory(16)), g8.a_2.c(lazyMode, new app.database.ProviderFactory(17))};
    }

    public CachedCatalogue(String str, long j, List list, List list2, List list3) {
        w8.i_2.e(str, "portalKey");
        w8.i_2.e(list, "allowedFormats");
        w8.i_2.e(list2, "groups");
        w8.i_2.e(list3, "channels");
        this.portalKey = str;
        this.savedAtUtc = j;
        this.allowedFormats = list;
        this.groups = list2;
        this.channels = list3;
    }

    public CachedCatalogue(int i, String str, long j, List list, List list2, List list3) {
        // Used only by the decoder. Bits 0–4 of i record which fields were read, and all five are
        // required (31 = 0b11111).
        if (31 != (i & 31)) {
            u9.p0_2.e(i, 31, CachedCatalogueSerializer.INSTANCE.c());
            // Execution never continues with a partly filled object.
            throw null;
        }
        this.portalKey = str;
        this.savedAtUtc = j;
        this.allowedFormats = list;
        this.groups = list2;
        this.channels = list3;
    }
}
