package app.xtream;

/**
 * The serializer for XtreamVodInfoResponse.
 */
public final class XtreamVodInfoResponseSerializer implements u9.z_2 {
    public static final XtreamVodInfoResponseSerializer INSTANCE = new XtreamVodInfoResponseSerializer();
    private static final s9.e_2 descriptor;

    static {
        // The serial name and element order fix the indexes used in a(), b() and d(): "info" is 0
        // and "movie_data" is 1. Both are marked optional, so either key may be absent.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamVodInfoResponse", INSTANCE, 2);
        serialDescriptor.l("info", true);
        serialDescriptor.l("movie_data", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        return new q9.a_2[] {
                y8.a_2.F(XtreamVodInfoSerializer.INSTANCE),
                y8.a_2.F(XtreamVodMovieDataSerializer.INSTANCE)
        };
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamVodInfoResponse val = (XtreamVodInfoResponse) value;
        w8.i_2.e(val, "value");
        s9.e_2 serialDescriptor = descriptor;
        
        w9.b0_2 structureEncoder = encoder.a(serialDescriptor);
        
        XtreamVodInfo info = val.info;
        XtreamVodMovieData movieData = val.movieData;

        // A null info is left out of the output unless the structureEncoder check holds. Null is
        // also what the constructor assigns when bit 1 is clear.
        if (structureEncoder.x(serialDescriptor) || info != null) {
            structureEncoder.q(serialDescriptor, 0, XtreamVodInfoSerializer.INSTANCE, info);
        }
        if (structureEncoder.x(serialDescriptor) || movieData != null) {
            structureEncoder.q(serialDescriptor, 1, XtreamVodMovieDataSerializer.INSTANCE, movieData);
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
        
        XtreamVodInfo info = null;
        XtreamVodMovieData movieData = null;
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            // Index -1 ends the loop. Any index other than 0 or 1 throws q9.f.
            int index = compositeDecoder.l(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    info = (XtreamVodInfo) compositeDecoder.j(serialDescriptor, 0, XtreamVodInfoSerializer.INSTANCE, info);
                    // Bit 1 marks index 0 and bit 2 marks index 1. A body holding only "info"
                    // gives bitMask0 = 1, so movieData falls back to null.
                    bitMask0 |= 1;
                    break;
                case 1: 
                    movieData = (XtreamVodMovieData) compositeDecoder.j(serialDescriptor, 1, XtreamVodMovieDataSerializer.INSTANCE, movieData);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new q9.f(index);
            }
        }
        
        compositeDecoder.k(serialDescriptor);
        return new XtreamVodInfoResponse(bitMask0, info, movieData);
    }
}
