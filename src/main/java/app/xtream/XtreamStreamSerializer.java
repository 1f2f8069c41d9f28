package app.xtream;

import java.util.List;

/**
 * Eleven optional elements with indexes 0–10. Element n maps to mask bit 1<<n, so
 * tv_archive_duration is 0x400.
 */
public final class XtreamStreamSerializer implements u9.z_2 {
    public static final XtreamStreamSerializer INSTANCE;
    private static final s9.e_2 descriptor;

    static {
        INSTANCE = new XtreamStreamSerializer();
        // The 11 must equal the number of elements added below.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamStream", XtreamStreamSerializer.INSTANCE, 11);
        serialDescriptor.l("num", true);
        serialDescriptor.l("name", true);
        serialDescriptor.l("stream_id", true);
        serialDescriptor.l("stream_icon", true);
        serialDescriptor.l("epg_channel_id", true);
        serialDescriptor.l("category_id", true);
        serialDescriptor.l("category_ids", true);
        serialDescriptor.l("direct_source", true);
        // is_adult, tv_archive and tv_archive_duration stay strings like the rest. No conversion
        // happens here.
        serialDescriptor.l("is_adult", true);
        serialDescriptor.l("tv_archive", true);
        serialDescriptor.l("tv_archive_duration", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        // Slot 6, category_ids, takes its serializer from XtreamStream.childSerializers[6], and
        // that index must stay aligned. Every other slot uses LooseStringSerializer.
        return new q9.a_2[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, (q9.a_2)XtreamStream.childSerializers[6].getValue(), LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    // Fields still at their default are written only when the format asks for defaults
    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamStream stream = (XtreamStream)value;
        s9.e_2 descriptor = XtreamStreamSerializer.descriptor;
        w9.b0_2 output = encoder.a(descriptor);
        // Only entry 6 of the lazy array is read, here and in d.
        g8.h_2[] lazySerializers = XtreamStream.childSerializers;
        if(output.x(descriptor) || !w8.i_2.a(stream.num, "")) {
            output.r(descriptor, 0, LooseStringSerializer.INSTANCE, stream.num);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.name, "")) {
            output.r(descriptor, 1, LooseStringSerializer.INSTANCE, stream.name);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.streamId, "")) {
            output.r(descriptor, 2, LooseStringSerializer.INSTANCE, stream.streamId);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.streamIcon, "")) {
            output.r(descriptor, 3, LooseStringSerializer.INSTANCE, stream.streamIcon);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.epgChannelId, "")) {
            output.r(descriptor, 4, LooseStringSerializer.INSTANCE, stream.epgChannelId);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.categoryId, "")) {
            output.r(descriptor, 5, LooseStringSerializer.INSTANCE, stream.categoryId);
        }

        // category_ids is omitted when it equals h8.t_2.h, the value this check treats as its
        // default.
        if(output.x(descriptor) || !w8.i_2.a(stream.categoryIds, h8.t_2.h)) {
            output.r(descriptor, 6, ((q9.a_2)lazySerializers[6].getValue()), stream.categoryIds);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.directSource, "")) {
            output.r(descriptor, 7, LooseStringSerializer.INSTANCE, stream.directSource);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.isAdult, "")) {
            output.r(descriptor, 8, LooseStringSerializer.INSTANCE, stream.isAdult);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.tvArchive, "")) {
            output.r(descriptor, 9, LooseStringSerializer.INSTANCE, stream.tvArchive);
        }

        if(output.x(descriptor) || !w8.i_2.a(stream.tvArchiveDuration, "")) {
            output.r(descriptor, 10, LooseStringSerializer.INSTANCE, stream.tvArchiveDuration);
        }

        output.w(descriptor);
    }

    @Override
    public final s9.e_2 c() {
        return XtreamStreamSerializer.descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor = XtreamStreamSerializer.descriptor;
        t9.a_2 input = decoder.y(descriptor);
        g8.h_2[] lazySerializers = XtreamStream.childSerializers;
        int decoding = 1;
        int mask = 0;
        Object num = null;
        Object name = null;
        Object streamId = null;
        Object streamIcon = null;
        Object epgChannelId = null;
        Object categoryId = null;
        Object categoryIds = null;
        Object directSource = null;
        Object isAdult = null;
        Object tvArchive = null;
        Object tvArchiveDuration = null;
        while(decoding != 0) {
            // -1 ends decoding, and any index outside 0–10 throws q9.f.
            int index = input.l(descriptor);
            switch(index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    num = input.z(descriptor, 0, LooseStringSerializer.INSTANCE, num);
                    mask |= 1;
                    break;
                }
                case 1: {
                    name = input.z(descriptor, 1, LooseStringSerializer.INSTANCE, name);
                    mask |= 2;
                    break;
                }
                case 2: {
                    streamId = input.z(descriptor, 2, LooseStringSerializer.INSTANCE, streamId);
                    mask |= 4;
                    break;
                }
                case 3: {
                    streamIcon = input.z(descriptor, 3, LooseStringSerializer.INSTANCE, streamIcon);
                    mask |= 8;
                    break;
                }
                case 4: {
                    epgChannelId = input.z(descriptor, 4, LooseStringSerializer.INSTANCE, epgChannelId);
                    mask |= 16;
                    break;
                }
                case 5: {
                    categoryId = input.z(descriptor, 5, LooseStringSerializer.INSTANCE, categoryId);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    // Decodes with the same lazily created serializer that the encoder uses.
                    categoryIds = input.z(descriptor, 6, ((q9.a_2)lazySerializers[6].getValue()), categoryIds);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    directSource = input.z(descriptor, 7, LooseStringSerializer.INSTANCE, directSource);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    isAdult = input.z(descriptor, 8, LooseStringSerializer.INSTANCE, isAdult);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    tvArchive = input.z(descriptor, 9, LooseStringSerializer.INSTANCE, tvArchive);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    tvArchiveDuration = input.z(descriptor, 10, LooseStringSerializer.INSTANCE, tvArchiveDuration);
                    mask |= 0x400;
                    break;
                }
                default: {
                    throw new q9.f(index);
                }
            }
        }

        // Closes the structure and must come after the loop ends.
        input.k(descriptor);
        // categoryIds is passed last although its element index is 6. The mask bits still follow
        // element order, so 0x41 means num and category_ids were present.
        return new XtreamStream(mask, ((String)num), ((String)name), ((String)streamId), ((String)streamIcon), ((String)epgChannelId), ((String)categoryId), ((String)directSource), ((String)isAdult), ((String)tvArchive), ((String)tvArchiveDuration), ((List)categoryIds));
    }
}
