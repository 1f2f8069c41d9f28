package app.catalogue;

import java.util.List;

/** Serializer for {@link CachedSeries}. */
public final class CachedSeriesSerializer implements u9.z_2 {
    public static final CachedSeriesSerializer INSTANCE;
    private static final s9.e_2 descriptor;

    static {
        CachedSeriesSerializer cachedSeriesSerializer = new CachedSeriesSerializer();
        INSTANCE = cachedSeriesSerializer;
        // The element order fixes indexes 0–3 used by d and b. Changing names or order requires
        // changing both methods.
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.CatalogueDiskCache.CachedSeries", cachedSeriesSerializer, 4);
        pluginGeneratedSerialDescriptor.l("portalKey", false);
        pluginGeneratedSerialDescriptor.l("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.l("categories", false);
        pluginGeneratedSerialDescriptor.l("series", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        g8.h_2[] lazyValueArr = CachedSeries.$cachedSerializer$delegate;
        // Serializers in index order. Index 0 is read as a string and index 1 as a long; indexes 2
        // and 3 are lazy serializers shared with CachedSeries.
        return new q9.a_2[]{u9.b1_2.a, u9.k0_2.a, (q9.a_2) lazyValueArr[2].getValue(), (q9.a_2) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor2 = c();
        t9.a_2 compositeDecoderY = decoder.y(descriptor2);
        g8.h_2[] lazyValueArr = CachedSeries.$cachedSerializer$delegate;
        String strG2 = null;
        List objZ3 = null;
        List objZ4 = null;
        long jM2 = 0;
        int i2 = 0;
        boolean z = true;
        // Fields may come in any order. Each sets one bit in i2, so a missing field can be
        // detected.
        while (z) {
            int iL = compositeDecoderY.l(descriptor2);
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.g(descriptor2, 0);
                i2 |= 1;
            } else if (iL == 1) {
                jM2 = compositeDecoderY.m(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                objZ3 = (List) compositeDecoderY.z(descriptor2, 2, (q9.a_2) lazyValueArr[2].getValue(), objZ3);
                i2 |= 4;
            } else {
                if (iL != 3) {
                    // An index outside 0–3 is rejected rather than skipped.
                    throw new q9.f(iL);
                }
                objZ4 = (List) compositeDecoderY.z(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), objZ4);
                i2 |= 8;
            }
        }
        // The structure must be closed after the loop, before the object is built.
        compositeDecoderY.k(descriptor2);
        // i2 equals 15 only when all four fields were read. Any other value fails in the
        // constructor.
        return new CachedSeries(i2, strG2, jM2, objZ3, objZ4);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final void b(w9.b0_2 encoder, Object obj) {
        CachedSeries cachedSeries = (CachedSeries) obj;
        w8.i_2.e(cachedSeries, "value");
        s9.e_2 descriptor2 = c();
        w9.b0_2 encoderA = encoder.a(descriptor2);
        g8.h_2[] lazyValueArr = CachedSeries.$cachedSerializer$delegate;
        // Fields are written in descriptor index order.
        encoderA.v(descriptor2, 0, cachedSeries.portalKey);
        encoderA.o(descriptor2, 1, cachedSeries.savedAtUtc);
        encoderA.r(descriptor2, 2, (q9.a_2) lazyValueArr[2].getValue(), cachedSeries.categories);
        encoderA.r(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), cachedSeries.series);
        encoderA.w(descriptor2);
    }
}
