package app.xtream;

/**
 * The serializer for XtreamAuthResponse.
 */
public final class XtreamAuthResponseSerializer implements u9.z_2 {
    public static final XtreamAuthResponseSerializer INSTANCE = new XtreamAuthResponseSerializer();
    private static final s9.e_2 descriptor;

    static {
        // "user_info" is index 0 and "server_info" is index 1, and both are optional. a(), b() and
        // d() depend on this order.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamAuthResponse", INSTANCE, 2);
        serialDescriptor.l("user_info", true);
        serialDescriptor.l("server_info", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        return new q9.a_2[] {
                y8.a_2.F(XtreamUserInfoSerializer.INSTANCE),
                y8.a_2.F(XtreamServerInfoSerializer.INSTANCE)
        };
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamAuthResponse val = (XtreamAuthResponse) value;
        w8.i_2.e(val, "value");
        s9.e_2 serialDescriptor = descriptor;
        
        w9.b0_2 structureEncoder = encoder.a(serialDescriptor);
        
        // The order of these reads does not matter, because output order follows indexes 0 and 1.
        XtreamServerInfo serverInfo = val.serverInfo;
        XtreamUserInfo userInfo = val.userInfo;

        // A null part is left out of the output unless the structureEncoder check holds. Null is
        // also the default when the key is absent.
        if (structureEncoder.x(serialDescriptor) || userInfo != null) {
            structureEncoder.q(serialDescriptor, 0, XtreamUserInfoSerializer.INSTANCE, userInfo);
        }
        if (structureEncoder.x(serialDescriptor) || serverInfo != null) {
            structureEncoder.q(serialDescriptor, 1, XtreamServerInfoSerializer.INSTANCE, serverInfo);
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
        
        XtreamUserInfo userInfo = null;
        XtreamServerInfo serverInfo = null;
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            // Index -1 ends the loop. Any other unknown index throws q9.f.
            int index = compositeDecoder.l(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    userInfo = (XtreamUserInfo) compositeDecoder.j(serialDescriptor, 0, XtreamUserInfoSerializer.INSTANCE, userInfo);
                    // Bit 1 marks user_info and bit 2 marks server_info. A body with only
                    // "server_info" gives bitMask0 = 2.
                    bitMask0 |= 1;
                    break;
                case 1: 
                    serverInfo = (XtreamServerInfo) compositeDecoder.j(serialDescriptor, 1, XtreamServerInfoSerializer.INSTANCE, serverInfo);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new q9.f(index);
            }
        }
        
        compositeDecoder.k(serialDescriptor);
        return new XtreamAuthResponse(bitMask0, userInfo, serverInfo);
    }
}
