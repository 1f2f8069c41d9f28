package backup;

import kotlin.jvm.internal.Intrinsics;

/** Generated serializer for [Bool]: a single "value" element. */
public final class BoolSerializer implements u9.z_2 {
    public static final BoolSerializer INSTANCE = new BoolSerializer();
    private static final s9.e_2 descriptor;

    static {
        // One element named "value" at index 0; b writes only that index and d accepts only that
        // index.
        u9.r0_2 generated = new u9.r0_2("bool", INSTANCE, 1);
        generated.l("value", false);
        descriptor = generated;
    }

    @Override
    public final q9.a_2[] a() {
        return new q9.a_2[]{u9.f.a};
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        Bool bool = (Bool) value;
        Intrinsics.checkNotNullParameter(bool, "value");
        s9.e_2 desc = descriptor;
        w9.b0_2 output = encoder.a(desc);
        output.c(desc, 0, bool.value);
        output.w(desc);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 desc = descriptor;
        t9.a_2 input = decoder.y(desc);
        boolean done = false;
        int seen = 0;
        boolean value = false;
        while (!done) {
            int index = input.l(desc);
            // -1 marks the end of the structure
            if (index != -1) {
                // Any index other than 0 is rejected with q9.f rather than skipped.
                if (index != 0) {
                    throw new q9.f(index);
                }
                value = input.d(desc, 0);
                // Sets bit 0 of seen. If "value" never appears, seen stays 0 and the Bool
                // constructor rejects the result.
                seen = 1;
            } else {
                done = true;
            }
        }
        input.k(desc);
        return new Bool(seen, value);
    }
}
