package app.catalogue;

import java.util.List;

/** Serializer for {@link CachedEpg}. */
public final class CachedEpgSerializer implements u9.z_2 {
    public static final CachedEpgSerializer INSTANCE;
    private static final s9.e_2 descriptor;

    static {
        CachedEpgSerializer cachedEpgSerializer = new CachedEpgSerializer();
        INSTANCE = cachedEpgSerializer;
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.CatalogueDiskCache.CachedEpg", cachedEpgSerializer, 4);
        pluginGeneratedSerialDescriptor.l("portalKey", false);
        pluginGeneratedSerialDescriptor.l("windowStartUtc", false);
        pluginGeneratedSerialDescriptor.l("windowEndUtc", false);
        pluginGeneratedSerialDescriptor.l("programmes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        g8.h_2[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        // Serializers in index order. Indexes 1 and 2 are both longs, and only index 3 is built
        // lazily.
        return new q9.a_2[]{u9.b1_2.a, u9.k0_2.a, u9.k0_2.a, (q9.a_2) lazyValueArr[3].getValue()};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor2 = c();
        t9.a_2 compositeDecoderY = decoder.y(descriptor2);
        g8.h_2[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        String strG2 = null;
        List objZ2 = null;
        long jM3 = 0;
        long jM4 = 0;
        int i2 = 0;
        boolean z = true;
        // Fields may come in any order. Each sets one bit in i2 so the constructor can check that
        // all four were present.
        while (z) {
            int iL = compositeDecoderY.l(descriptor2);
            if (iL == -1) {
                z = false;
            } else if (iL == 0) {
                strG2 = compositeDecoderY.g(descriptor2, 0);
                i2 |= 1;
            } else if (iL == 1) {
                // jM4 holds index 1 (window start) and jM3 holds index 2 (window end). The
                // constructor takes them in that order, start before end.
                jM4 = compositeDecoderY.m(descriptor2, 1);
                i2 |= 2;
            } else if (iL == 2) {
                jM3 = compositeDecoderY.m(descriptor2, 2);
                i2 |= 4;
            } else {
                if (iL != 3) {
                    // An index outside 0–3 is rejected rather than skipped.
                    throw new q9.f(iL);
                }
                objZ2 = (List) compositeDecoderY.z(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), objZ2);
                i2 |= 8;
            }
        }
        compositeDecoderY.k(descriptor2);
        // i2 equals 15 only when all four fields were read.
        return new CachedEpg(i2, strG2, jM4, jM3, objZ2);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final void b(w9.b0_2 encoder, Object obj) {
        CachedEpg cachedEpg = (CachedEpg) obj;
        w8.i_2.e(cachedEpg, "value");
        s9.e_2 descriptor2 = c();
        w9.b0_2 encoderA = encoder.a(descriptor2);
        g8.h_2[] lazyValueArr = CachedEpg.$cachedSerializer$delegate;
        // Fields are written in descriptor index order, with the window start before the window
        // end.
        encoderA.v(descriptor2, 0, cachedEpg.portalKey);
        encoderA.o(descriptor2, 1, cachedEpg.windowStartUtc);
        encoderA.o(descriptor2, 2, cachedEpg.windowEndUtc);
        encoderA.r(descriptor2, 3, (q9.a_2) lazyValueArr[3].getValue(), cachedEpg.programmes);
        encoderA.w(descriptor2);
    }
}
