package backup;

/**
 * Serializer for FloatValue: an object with one required element, "value", at index 0.
 */
public final class FloatValueSerializer implements u9.z_2 {
    private static final s9.e_2 descriptor;
    public static final FloatValueSerializer INSTANCE = new FloatValueSerializer();

    @Override
    public s9.e_2 c() {
        return FloatValueSerializer.descriptor;
    }

    @Override
    public q9.a_2[] a() {
        return new q9.a_2[]{u9.y_2.a};
    }

    /**
     * Reads into f2 and sets bit 0 of i2. The FloatValue constructor refuses a mask without that
     * bit, so a missing "value" fails the decode.
     */
    @Override
    public Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = FloatValueSerializer.descriptor;
        t9.a_2 beginStructure = decoder.y(serialDescriptor);
        boolean z = true;
        int i2 = 0;
        float f2 = 0.0f;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 is rejected, not skipped.
                throw new q9.f(decodeElementIndex);
            } else {
                f2 = beginStructure.E(serialDescriptor, 0);
                i2 |= 1;
            }
        }
        beginStructure.k(serialDescriptor);
        return new FloatValue(f2, i2);
    }

    @Override
    public void b(w9.b0_2 encoder, Object value) {
        FloatValue floatValue = (FloatValue) value;
        s9.e_2 serialDescriptor = FloatValueSerializer.descriptor;
        w9.b0_2 beginStructure = encoder.a(serialDescriptor);
        // Always written, because the element is required on read.
        beginStructure.i(serialDescriptor, 0, floatValue.value);
        beginStructure.w(serialDescriptor);
    }

    static {
        // The element count given here must equal the number of l calls that follow.
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("float", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
