package app.xtream;

/**
 * Serializer for XtreamCategory: category_id is index 0 (bit 1) and category_name is index 1 (bit
 * 2).
 */
public final class XtreamCategorySerializer implements u9.z_2 {
    public static final XtreamCategorySerializer INSTANCE = new XtreamCategorySerializer();
    private static final s9.e_2 descriptor;

    static {
        u9.r0_2 it = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamCategory", INSTANCE, 2);
        it.l("category_id", true);
        it.l("category_name", true);
        descriptor = it;
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final q9.a_2[] a() {
        return new q9.a_2[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 desc = descriptor;
        t9.a_2 input = decoder.y(desc);
        int seen1 = 0;
        String categoryId = null;
        String categoryName = null;
        // The loop stops when the index is -1. The break statements only leave the switch, so
        // other indices keep the loop reading.
        boolean running = true;
        while (running) {
            int index = input.l(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    categoryId = (String) input.z(desc, 0, LooseStringSerializer.INSTANCE, categoryId);
                    seen1 |= 1;
                    break;
                case 1:
                    categoryName = (String) input.z(desc, 1, LooseStringSerializer.INSTANCE, categoryName);
                    seen1 |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 throws q9.f.
                    throw new q9.f(index);
            }
        }
        input.k(desc);
        // Absent fields are still null here. The constructor replaces them with "".
        return new XtreamCategory(seen1, categoryId, categoryName);
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamCategory self = (XtreamCategory) value;
        w8.i_2.e(self, "value");
        String categoryId = self.categoryId;
        String categoryName = self.categoryName;
        s9.e_2 desc = descriptor;
        w9.b0_2 output = encoder.a(desc);
        // Empty strings are the defaults and are only written when defaults must be encoded.
        if (output.x(desc) || !w8.i_2.a(categoryId, "")) {
            output.r(desc, 0, LooseStringSerializer.INSTANCE, categoryId);
        }
        if (output.x(desc) || !w8.i_2.a(categoryName, "")) {
            output.r(desc, 1, LooseStringSerializer.INSTANCE, categoryName);
        }
        output.w(desc);
    }
}
