package app.xtream;

import java.util.Map;

/**
 * The serializer for XtreamSeriesInfoResponse.
 */
public final class XtreamSeriesInfoResponseSerializer implements u9.z_2 {
    public static final XtreamSeriesInfoResponseSerializer INSTANCE = new XtreamSeriesInfoResponseSerializer();
    private static final s9.e_2 descriptor;

    static {
        // "info" is index 0 and "episodes" is index 1, and both are optional. a(), b() and d()
        // rely on this order.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamSeriesInfoResponse", INSTANCE, 2);
        serialDescriptor.l("info", true);
        serialDescriptor.l("episodes", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        // info is wrapped by y8.a_2.F while episodes uses SeriesEpisodesMapSerializer as is. b()
        // and d() keep the same split: q and j for index 0, r and z for index 1.
        q9.a_2 nullable = y8.a_2.F(XtreamSeriesInfoSerializer.INSTANCE);
        SeriesEpisodesMapSerializer serializer = SeriesEpisodesMapSerializer.INSTANCE;
        return new q9.a_2[]{nullable, serializer};
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamSeriesInfoResponse val = (XtreamSeriesInfoResponse) value;
        w8.i_2.e(val, "value");
        s9.e_2 serialDescriptor = descriptor;
        
        w9.b0_2 structureEncoder = encoder.a(serialDescriptor);
        
        XtreamSeriesInfo info = val.info;
        Map episodes = val.episodes;

        if (structureEncoder.x(serialDescriptor) || info != null) {
            structureEncoder.q(serialDescriptor, 0, XtreamSeriesInfoSerializer.INSTANCE, info);
        }
        // episodes is written only when it differs from h8.u_2.h, the value the constructor
        // assigns when bit 2 is clear. A default map therefore round-trips as an absent key.
        if (structureEncoder.x(serialDescriptor) || !w8.i_2.a(episodes, h8.u_2.h)) {
            structureEncoder.r(serialDescriptor, 1, SeriesEpisodesMapSerializer.INSTANCE, episodes);
        }
        
        structureEncoder.w(serialDescriptor);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = descriptor;
        t9.a_2 compositeDecoder = decoder.y(serialDescriptor);
        
        XtreamSeriesInfo info = null;
        Map episodes = null;
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            int index = compositeDecoder.l(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    info = (XtreamSeriesInfo) compositeDecoder.j(serialDescriptor, 0, XtreamSeriesInfoSerializer.INSTANCE, info);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    // SeriesEpisodesMapSerializer turns a non-object value into h8.u_2.h instead
                    // of throwing.
                    episodes = (Map) compositeDecoder.z(serialDescriptor, 1, SeriesEpisodesMapSerializer.INSTANCE, episodes);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new q9.f(index);
            }
        }
        
        compositeDecoder.k(serialDescriptor);
        // A missing "episodes" key leaves bit 2 clear, and the constructor then replaces the null
        // local with h8.u_2.h.
        return new XtreamSeriesInfoResponse(bitMask0, info, episodes);
    }
}
