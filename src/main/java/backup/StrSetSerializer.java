package backup;

import java.util.List;

/**
 * Serializer for StrSet. It encodes StrSet as a structure named "set" whose element 0, "value",
 * uses the list serializer held in StrSet.serializers[0].
 */
public final class StrSetSerializer implements u9.z_2 {
    public static final StrSetSerializer INSTANCE = new StrSetSerializer();
    private static final s9.e_2 descriptor;

    static {
        u9.r0_2 pluginDescriptor = new u9.r0_2("set", INSTANCE, 1);
        pluginDescriptor.l("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        // The serializer is read from StrSet.serializers on each call, so this array and the
        // StrSet field always agree.
        return new q9.a_2[]{(q9.a_2) StrSet.serializers[0].getValue()};
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        StrSet strSet = (StrSet) value;
        w8.i_2.e(strSet, "value");
        s9.e_2 descriptor = StrSetSerializer.descriptor;
        w9.b0_2 output = encoder.a(descriptor);
        output.r(descriptor, 0, (q9.a_2) StrSet.serializers[0].getValue(), strSet.value);
        output.w(descriptor);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor = StrSetSerializer.descriptor;
        t9.a_2 composite = decoder.y(descriptor);
        g8.h_2[] serializers = StrSet.serializers;
        List list = null;
        boolean more = true;
        int seen = 0;
        while (more) {
            int index = composite.l(descriptor);
            if (index == -1) {
                more = false;
            } else {
                if (index != 0) {
                    throw new q9.f(index);
                }
                // The list read so far is passed back in as the previous value.
                list = (List) composite.z(descriptor, 0, (q9.a_2) serializers[0].getValue(), list);
                seen = 1;
            }
        }
        composite.k(descriptor);
        // seen is 1 only when "value" appeared. With seen 0 the StrSet constructor never completes
        // normally.
        return new StrSet(seen, list);
    }
}
