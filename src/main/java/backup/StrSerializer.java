package backup;

import u9.b1_2;

/**
 * Serializer for Str. It encodes Str as a structure named "string" with one element, "value", at
 * index 0.
 */
public final class StrSerializer implements u9.z_2 {
    public static final StrSerializer INSTANCE = new StrSerializer();
    private static final s9.e_2 descriptor;

    static {
        u9.r0_2 pluginDescriptor = new u9.r0_2("string", INSTANCE, 1);
        pluginDescriptor.l("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        return new q9.a_2[]{b1_2.a};
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        Str str = (Str) value;
        w8.i_2.e(str, "value");
        s9.e_2 descriptor = StrSerializer.descriptor;
        w9.b0_2 output = encoder.a(descriptor);
        output.v(descriptor, 0, str.value);
        output.w(descriptor);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor = StrSerializer.descriptor;
        t9.a_2 composite = decoder.y(descriptor);
        String value = null;
        boolean more = true;
        int seen = 0;
        // Reads element indices until -1 ends the structure. Any index other than 0 throws q9.f.
        while (more) {
            int index = composite.l(descriptor);
            if (index == -1) {
                more = false;
            } else {
                if (index != 0) {
                    throw new q9.f(index);
                }
                value = composite.g(descriptor, 0);
                seen = 1;
            }
        }
        composite.k(descriptor);
        // seen is 1 only when "value" appeared. With seen 0 the Str constructor never completes
        // normally.
        return new Str(value, seen);
    }
}
