package app.xtream;

/**
 * Serializer for XtreamServerInfo. The order of the names declared below fixes each field's index
 * and its presence bit.
 */
public final class XtreamServerInfoSerializer implements u9.z_2 {
    public static final XtreamServerInfoSerializer INSTANCE = new XtreamServerInfoSerializer();
    private static final s9.e_2 descriptor;

    static {
        // The element count 7 must match the seven names added below and the seven presence bits,
        // 1 through 64.
        u9.r0_2 it = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamServerInfo", INSTANCE, 7);
        // This name is index 0, and each later name takes the next index. Inserting or reordering
        // names shifts the decoder cases and the bits.
        it.l("url", true);
        it.l("port", true);
        it.l("https_port", true);
        it.l("server_protocol", true);
        it.l("timezone", true);
        it.l("time_now", true);
        it.l("timestamp_now", true);
        descriptor = it;
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final q9.a_2[] a() {
        // One entry per element, in index order. All seven fields use LooseStringSerializer.
        return new q9.a_2[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 desc = descriptor;
        t9.a_2 input = decoder.y(desc);
        // Bit i is set once index i has been read. For example, url and timezone present gives 1 |
        // 16 = 17.
        int seen1 = 0;
        String url = null;
        String port = null;
        String httpsPort = null;
        String serverProtocol = null;
        String timezone = null;
        String timeNow = null;
        String timestampNow = null;
        boolean done = false;
        while (!done) {
            // Indices come in whatever order the input supplies them. An index of -1 ends the
            // loop.
            int index = input.l(desc);
            switch (index) {
                case -1:
                    done = true;
                    continue;
                case 0:
                    // The previous value is passed back in, and a repeated key sets the same bit
                    // again.
                    url = (String) input.z(desc, 0, LooseStringSerializer.INSTANCE, url);
                    seen1 |= 1;
                    continue;
                case 1:
                    port = (String) input.z(desc, 1, LooseStringSerializer.INSTANCE, port);
                    seen1 |= 2;
                    continue;
                case 2:
                    httpsPort = (String) input.z(desc, 2, LooseStringSerializer.INSTANCE, httpsPort);
                    seen1 |= 4;
                    continue;
                case 3:
                    serverProtocol = (String) input.z(desc, 3, LooseStringSerializer.INSTANCE, serverProtocol);
                    seen1 |= 8;
                    continue;
                case 4:
                    timezone = (String) input.z(desc, 4, LooseStringSerializer.INSTANCE, timezone);
                    seen1 |= 16;
                    continue;
                case 5:
                    timeNow = (String) input.z(desc, 5, LooseStringSerializer.INSTANCE, timeNow);
                    seen1 |= 32;
                    continue;
                case 6:
                    timestampNow = (String) input.z(desc, 6, LooseStringSerializer.INSTANCE, timestampNow);
                    seen1 |= 64;
                    continue;
                default:
                    // An index outside 0..6 throws q9.f instead of being skipped.
                    throw new q9.f(index);
            }
        }
        input.k(desc);
        // Absent fields are still null here. The constructor replaces them with "" according to
        // seen1.
        return new XtreamServerInfo(seen1, url, port, httpsPort, serverProtocol, timezone, timeNow, timestampNow);
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamServerInfo self = (XtreamServerInfo) value;
        w8.i_2.e(self, "value");
        String url = self.url;
        String port = self.port;
        String httpsPort = self.httpsPort;
        String serverProtocol = self.serverProtocol;
        String timezone = self.timezone;
        String timeNow = self.timeNow;
        String timestampNow = self.timestampNow;
        s9.e_2 desc = descriptor;
        w9.b0_2 output = encoder.a(desc);
        // Empty strings are the defaults and are only written when defaults must be encoded.
        if (output.x(desc) || !w8.i_2.a(url, "")) {
            output.r(desc, 0, LooseStringSerializer.INSTANCE, url);
        }
        if (output.x(desc) || !w8.i_2.a(port, "")) {
            output.r(desc, 1, LooseStringSerializer.INSTANCE, port);
        }
        if (output.x(desc) || !w8.i_2.a(httpsPort, "")) {
            output.r(desc, 2, LooseStringSerializer.INSTANCE, httpsPort);
        }
        if (output.x(desc) || !w8.i_2.a(serverProtocol, "")) {
            output.r(desc, 3, LooseStringSerializer.INSTANCE, serverProtocol);
        }
        if (output.x(desc) || !w8.i_2.a(timezone, "")) {
            output.r(desc, 4, LooseStringSerializer.INSTANCE, timezone);
        }
        if (output.x(desc) || !w8.i_2.a(timeNow, "")) {
            output.r(desc, 5, LooseStringSerializer.INSTANCE, timeNow);
        }
        if (output.x(desc) || !w8.i_2.a(timestampNow, "")) {
            output.r(desc, 6, LooseStringSerializer.INSTANCE, timestampNow);
        }
        output.w(desc);
    }
}
