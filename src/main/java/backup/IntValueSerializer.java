package backup;

/**
 * Serializer for IntValue: one required element, "value", at index 0, read and written as an int.
 */
public final class IntValueSerializer implements u9.z_2 {
    private static final s9.e_2 descriptor;
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();

    @Override
    public s9.e_2 c() {
        return IntValueSerializer.descriptor;
    }

    @Override
    public q9.a_2[] a() {
        return new q9.a_2[]{u9.e0_2.a};
    }

    @Override
    public Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = IntValueSerializer.descriptor;
        t9.a_2 beginStructure = decoder.y(serialDescriptor);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Only index 0 is known. Any other index fails instead of being skipped.
                throw new q9.f(decodeElementIndex);
            } else {
                i2 = beginStructure.q(serialDescriptor, 0);
                i |= 1;
            }
        }
        beginStructure.k(serialDescriptor);
        return new IntValue(i, i2);
    }

    @Override
    public void b(w9.b0_2 encoder, Object value) {
        IntValue intValue = (IntValue) value;
        s9.e_2 serialDescriptor = IntValueSerializer.descriptor;
        w9.b0_2 beginStructure = encoder.a(serialDescriptor);
        // Always written, because the element is required on read.
        beginStructure.m(0, intValue.value, serialDescriptor);
        beginStructure.w(serialDescriptor);
    }

    static {
        // The element count given here must equal the number of l calls that follow.
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("int", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
