package backup;

/**
 * Serializer for LongValue: one required element, "value", at index 0, read and written as a long.
 */
public final class LongValueSerializer implements u9.z_2 {
    private static final s9.e_2 descriptor;
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();

    @Override
    public s9.e_2 c() {
        return LongValueSerializer.descriptor;
    }

    @Override
    public q9.a_2[] a() {
        return new q9.a_2[]{u9.k0_2.a};
    }

    @Override
    public Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = LongValueSerializer.descriptor;
        t9.a_2 beginStructure = decoder.y(serialDescriptor);
        boolean z = true;
        int i2 = 0;
        long j2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Only index 0 is known. Any other index fails instead of being skipped.
                throw new q9.f(decodeElementIndex);
            } else {
                j2 = beginStructure.m(serialDescriptor, 0);
                i2 |= 1;
            }
        }
        beginStructure.k(serialDescriptor);
        // The mask comes first here, then the value, unlike the argument order of FloatValue's
        // constructor.
        return new LongValue(i2, j2);
    }

    @Override
    public void b(w9.b0_2 encoder, Object value) {
        LongValue longValue = (LongValue) value;
        s9.e_2 serialDescriptor = LongValueSerializer.descriptor;
        w9.b0_2 beginStructure = encoder.a(serialDescriptor);
        // Always written, because the element is required on read.
        beginStructure.o(serialDescriptor, 0, longValue.value);
        beginStructure.w(serialDescriptor);
    }

    static {
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("long", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
