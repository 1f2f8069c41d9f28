package app.xtream;

import java.util.List;

/**
 * Serializer for XtreamVodStream. It has eleven optional fields: ten strings, plus category_ids,
 * whose serializer comes from XtreamVodStream.childSerializers.
 */
public final class XtreamVodStreamSerializer implements u9.z_2 {
    public static final XtreamVodStreamSerializer INSTANCE = new XtreamVodStreamSerializer();
    private static final s9.e_2 descriptor;

    static {
        // The count 11 must match the names below. Index i maps to presence bit 1 << i, so
        // direct_source at index 10 is 1024.
        u9.r0_2 it = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamVodStream", INSTANCE, 11);
        it.l("num", true);
        it.l("name", true);
        it.l("stream_id", true);
        it.l("stream_icon", true);
        it.l("rating_5based", true);
        it.l("added", true);
        it.l("is_adult", true);
        it.l("category_id", true);
        // Index 8 is the only element not handled by LooseStringSerializer. Its slot in
        // childSerializers must stay at 8.
        it.l("category_ids", true);
        it.l("container_extension", true);
        it.l("direct_source", true);
        descriptor = it;
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final q9.a_2[] a() {
        g8.h_2[] lazySerializers = XtreamVodStream.childSerializers;
        // Entries must follow element index order, with the list serializer at position 8.
        return new q9.a_2[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, (q9.a_2) lazySerializers[8].getValue(), LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 desc = descriptor;
        t9.a_2 input = decoder.y(desc);
        g8.h_2[] lazySerializers = XtreamVodStream.childSerializers;
        List categoryIds = null;
        String containerExtension = null;
        String directSource = null;
        String num = null;
        String name = null;
        String streamId = null;
        String streamIcon = null;
        String rating5Based = null;
        String added = null;
        String isAdult = null;
        String categoryId = null;
        // With all eleven fields present, seen1 ends at 2047.
        int seen1 = 0;
        boolean done = false;
        while (!done) {
            int index = input.l(desc);
            switch (index) {
                case -1:
                    done = true;
                    continue;
                case 0:
                    num = (String) input.z(desc, 0, LooseStringSerializer.INSTANCE, num);
                    seen1 |= 1;
                    break;
                case 1:
                    name = (String) input.z(desc, 1, LooseStringSerializer.INSTANCE, name);
                    seen1 |= 2;
                    break;
                case 2:
                    streamId = (String) input.z(desc, 2, LooseStringSerializer.INSTANCE, streamId);
                    seen1 |= 4;
                    break;
                case 3:
                    streamIcon = (String) input.z(desc, 3, LooseStringSerializer.INSTANCE, streamIcon);
                    seen1 |= 8;
                    break;
                case 4:
                    rating5Based = (String) input.z(desc, 4, LooseStringSerializer.INSTANCE, rating5Based);
                    seen1 |= 16;
                    break;
                case 5:
                    added = (String) input.z(desc, 5, LooseStringSerializer.INSTANCE, added);
                    seen1 |= 32;
                    break;
                case 6:
                    isAdult = (String) input.z(desc, 6, LooseStringSerializer.INSTANCE, isAdult);
                    seen1 |= 64;
                    break;
                case 7:
                    categoryId = (String) input.z(desc, 7, LooseStringSerializer.INSTANCE, categoryId);
                    seen1 |= 128;
                    break;
                case 8:
                    // Takes the list serializer from the same slot the encoder uses, so encoding
                    // and decoding use the same one.
                    categoryIds = (List) input.z(desc, 8, (q9.a_2) lazySerializers[8].getValue(), categoryIds);
                    seen1 |= 256;
                    break;
                case 9:
                    containerExtension = (String) input.z(desc, 9, LooseStringSerializer.INSTANCE, containerExtension);
                    seen1 |= 512;
                    break;
                case 10:
                    directSource = (String) input.z(desc, 10, LooseStringSerializer.INSTANCE, directSource);
                    seen1 |= 1024;
                    break;
                default:
                    // An index outside 0..10 throws q9.f.
                    throw new q9.f(index);
            }
        }
        input.k(desc);
        // The constructor takes categoryIds last even though its index is 8. The argument order
        // here must follow the constructor, not the descriptor.
        return new XtreamVodStream(seen1, num, name, streamId, streamIcon, rating5Based, added, isAdult, categoryId, containerExtension, directSource, categoryIds);
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamVodStream self = (XtreamVodStream) value;
        w8.i_2.e(self, "value");
        String num = self.num;
        String name = self.name;
        String streamId = self.streamId;
        String streamIcon = self.streamIcon;
        String rating5Based = self.rating5Based;
        String added = self.added;
        String isAdult = self.isAdult;
        String categoryId = self.categoryId;
        List list = self.categoryIds;
        String containerExtension = self.containerExtension;
        String directSource = self.directSource;
        s9.e_2 desc = descriptor;
        w9.b0_2 output = encoder.a(desc);
        g8.h_2[] lazySerializers = XtreamVodStream.childSerializers;
        // Default values ("" or the empty list) are only written when defaults must be encoded.
        if (output.x(desc) || !w8.i_2.a(num, "")) {
            output.r(desc, 0, LooseStringSerializer.INSTANCE, num);
        }
        if (output.x(desc) || !w8.i_2.a(name, "")) {
            output.r(desc, 1, LooseStringSerializer.INSTANCE, name);
        }
        if (output.x(desc) || !w8.i_2.a(streamId, "")) {
            output.r(desc, 2, LooseStringSerializer.INSTANCE, streamId);
        }
        if (output.x(desc) || !w8.i_2.a(streamIcon, "")) {
            output.r(desc, 3, LooseStringSerializer.INSTANCE, streamIcon);
        }
        if (output.x(desc) || !w8.i_2.a(rating5Based, "")) {
            output.r(desc, 4, LooseStringSerializer.INSTANCE, rating5Based);
        }
        if (output.x(desc) || !w8.i_2.a(added, "")) {
            output.r(desc, 5, LooseStringSerializer.INSTANCE, added);
        }
        if (output.x(desc) || !w8.i_2.a(isAdult, "")) {
            output.r(desc, 6, LooseStringSerializer.INSTANCE, isAdult);
        }
        if (output.x(desc) || !w8.i_2.a(categoryId, "")) {
            output.r(desc, 7, LooseStringSerializer.INSTANCE, categoryId);
        }
        // This comparison value must stay the same default the XtreamVodStream constructor assigns
        // when bit 256 is unset. Otherwise an omitted list would decode to a different value.
        if (output.x(desc) || !w8.i_2.a(list, h8.t_2.h)) {
            output.r(desc, 8, (q9.a_2) lazySerializers[8].getValue(), list);
        }
        if (output.x(desc) || !w8.i_2.a(containerExtension, "")) {
            output.r(desc, 9, LooseStringSerializer.INSTANCE, containerExtension);
        }
        if (output.x(desc) || !w8.i_2.a(directSource, "")) {
            output.r(desc, 10, LooseStringSerializer.INSTANCE, directSource);
        }
        output.w(desc);
    }
}
