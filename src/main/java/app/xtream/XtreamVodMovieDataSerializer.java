package app.xtream;

/**
 * The serializer for XtreamVodMovieData.
 */
public final class XtreamVodMovieDataSerializer implements u9.z_2 {
    public static final XtreamVodMovieDataSerializer INSTANCE = new XtreamVodMovieDataSerializer();
    private static final s9.e_2 descriptor;

    static {
        // There are three optional keys at indexes 0 to 2, and all of them are decoded by
        // LooseStringSerializer.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamVodMovieData", INSTANCE, 3);
        serialDescriptor.l("stream_id", true);
        serialDescriptor.l("name", true);
        serialDescriptor.l("container_extension", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        LooseStringSerializer serializer = LooseStringSerializer.INSTANCE;
        return new q9.a_2[] { serializer, serializer, serializer };
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamVodMovieData val = (XtreamVodMovieData) value;
        w8.i_2.e(val, "value");
        s9.e_2 serialDescriptor = descriptor;
        
        w9.b0_2 structureEncoder = encoder.a(serialDescriptor);
        
        String streamId = val.streamId;
        String name = val.name;
        String containerExtension = val.containerExtension;

        // Each field is left out of the output when it equals "", unless the structureEncoder
        // check holds.
        if (structureEncoder.x(serialDescriptor) || !w8.i_2.a(streamId, "")) {
            structureEncoder.r(serialDescriptor, 0, LooseStringSerializer.INSTANCE, streamId);
        }
        if (structureEncoder.x(serialDescriptor) || !w8.i_2.a(name, "")) {
            structureEncoder.r(serialDescriptor, 1, LooseStringSerializer.INSTANCE, name);
        }
        if (structureEncoder.x(serialDescriptor) || !w8.i_2.a(containerExtension, "")) {
            structureEncoder.r(serialDescriptor, 2, LooseStringSerializer.INSTANCE, containerExtension);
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
        
        String streamId = null;
        String name = null;
        String containerExtension = null;
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            int index = compositeDecoder.l(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    // A present key passes through LooseStringSerializer, which maps null and
                    // non-primitive values to "" instead of failing.
                    streamId = (String) compositeDecoder.z(serialDescriptor, 0, LooseStringSerializer.INSTANCE, streamId);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    name = (String) compositeDecoder.z(serialDescriptor, 1, LooseStringSerializer.INSTANCE, name);
                    bitMask0 |= 2;
                    break;
                case 2: 
                    containerExtension = (String) compositeDecoder.z(serialDescriptor, 2, LooseStringSerializer.INSTANCE, containerExtension);
                    // Bits 1, 2 and 4 mark stream_id, name and container_extension.
                    // {"stream_id":7} gives bitMask0 = 1, and name and containerExtension stay
                    // null locals for the constructor.
                    bitMask0 |= 4;
                    break;
                default:
                    throw new q9.f(index);
            }
        }
        
        compositeDecoder.k(serialDescriptor);
        return new XtreamVodMovieData(bitMask0, streamId, name, containerExtension);
    }
}
