package app.catalogue;

import java.util.List;

/** Serializer for {@link CachedCatalogue}. */
public final class CachedCatalogueSerializer implements u9.z_2 {
    public static final CachedCatalogueSerializer INSTANCE;
    private static final s9.e_2 descriptor;

    static {
        CachedCatalogueSerializer cachedCatalogueSerializer = new CachedCatalogueSerializer();
        INSTANCE = cachedCatalogueSerializer;
        // The element order fixes indexes 0–4, which d and b use. Renaming or reordering an
        // element means changing both methods together.
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.CatalogueDiskCache.CachedCatalogue", cachedCatalogueSerializer, 5);
        pluginGeneratedSerialDescriptor.l("portalKey", false);
        pluginGeneratedSerialDescriptor.l("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.l("allowedFormats", false);
        pluginGeneratedSerialDescriptor.l("groups", false);
        pluginGeneratedSerialDescriptor.l("channels", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        g8.h_2[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        // Serializers in index order. Index 0 is read as a string and index 1 as a long. Indexes
        // 2–4 are the lazy serializers shared with CachedCatalogue.
        return new q9.a_2[]{u9.b1_2.a, u9.k0_2.a, (q9.a_2) lazyValueArr[2].getValue(), (q9.a_2) lazyValueArr[3].getValue(), (q9.a_2) lazyValueArr[4].getValue()};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor2 = c();
        t9.a_2 compositeDecoderY = decoder.y(descriptor2);
        g8.h_2[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        String strG2 = null;
        List objZ4 = null;
        List objZ5 = null;
        List objZ6 = null;
        long jM2 = 0;
        int i2 = 0;
        boolean z = true;
        // Fields may arrive in any order. Each one sets its own bit in i2, so the constructor can
        // tell which fields were present.
        while (z) {
            int iL = compositeDecoderY.l(descriptor2);
            // An index of -1 means the object has no more fields.
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.g(descriptor2, 0);
                i2 |= 1;
            } else if (iL == 1) {
                jM2 = compositeDecoderY.m(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                objZ4 = (List) compositeDecoderY.z(descriptor2, 2, (q9.a_2) lazyValueArr[2].getValue(), objZ4);
                i2 |= 4;
            } else if (iL == 3) {
                objZ5 = (List) compositeDecoderY.z(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), objZ5);
                i2 |= 8;
            } else {
                if (iL != 4) {
                    // An index outside 0–4 is rejected rather than skipped.
                    throw new q9.f(iL);
                }
                objZ6 = (List) compositeDecoderY.z(descriptor2, 4, (q9.a_2) lazyValueArr[4].getValue(), objZ6);
                i2 |= 16;
            }
        }
        // The structure must be closed after the loop, before the object is built.
        compositeDecoderY.k(descriptor2);
        // i2 is 31 only if all five fields were read. Any other value makes the constructor fail.
        return new CachedCatalogue(i2, strG2, jM2, objZ4, objZ5, objZ6);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final void b(w9.b0_2 encoder, Object obj) {
        CachedCatalogue cachedCatalogue = (CachedCatalogue) obj;
        w8.i_2.e(cachedCatalogue, "value");
        s9.e_2 descriptor2 = c();
        w9.b0_2 encoderA = encoder.a(descriptor2);
        g8.h_2[] lazyValueArr = CachedCatalogue.$cachedSerializer$delegate;
        // Fields are written in descriptor index order.
        encoderA.v(descriptor2, 0, cachedCatalogue.portalKey);
        encoderA.o(descriptor2, 1, cachedCatalogue.savedAtUtc);
        encoderA.r(descriptor2, 2, (q9.a_2) lazyValueArr[2].getValue(), cachedCatalogue.allowedFormats);
        encoderA.r(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), cachedCatalogue.groups);
        encoderA.r(descriptor2, 4, (q9.a_2) lazyValueArr[4].getValue(), cachedCatalogue.channels);
        encoderA.w(descriptor2);
    }
}
