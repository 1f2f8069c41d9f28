package backup;

/**
 * Serializer for SchemaProbe. It reads only schema (index 0) and appVersionName (index 1), and
 * both are optional.
 */
public final class SchemaProbeSerializer implements u9.z_2 {
    private static final s9.e_2 descriptor;
    public static final SchemaProbeSerializer INSTANCE = new SchemaProbeSerializer();

    @Override
    public s9.e_2 c() {
        return SchemaProbeSerializer.descriptor;
    }

    @Override
    public q9.a_2[] a() {
        // Entries must stay in element index order: int for schema, then string for
        // appVersionName.
        return new q9.a_2[]{u9.e0_2.a, u9.b1_2.a};
    }

    @Override
    public Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = SchemaProbeSerializer.descriptor;
        t9.a_2 beginStructure = decoder.y(serialDescriptor);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        String str = null;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i2 = beginStructure.q(serialDescriptor, 0);
                    // Bits 1 and 2 of i record which elements were seen. SchemaProbe falls back to
                    // 0 and "" for the missing ones.
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new q9.f(decodeElementIndex);
                } else {
                    str = beginStructure.g(serialDescriptor, 1);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        beginStructure.k(serialDescriptor);
        return new SchemaProbe(i, i2, str);
    }

    @Override
    public void b(w9.b0_2 encoder, Object value) {
        SchemaProbe schemaProbe = (SchemaProbe) value;
        String str = schemaProbe.appVersionName;
        int i = schemaProbe.schema;
        s9.e_2 serialDescriptor = SchemaProbeSerializer.descriptor;
        w9.b0_2 beginStructure = encoder.a(serialDescriptor);
        // A zero schema is left out unless x reports true. Reading it back gives 0 again through
        // the fallback.
        if (beginStructure.x(serialDescriptor) || i != 0) {
            beginStructure.m(0, i, serialDescriptor);
        }
        if (beginStructure.x(serialDescriptor) || !w8.i_2.a(str, "")) {
            beginStructure.v(serialDescriptor, 1, str);
        }
        beginStructure.w(serialDescriptor);
    }

    static {
        // Both l calls pass true because SchemaProbe supplies a default for each element.
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.backup.BackupCodec.SchemaProbe", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("schema", true);
        pluginGeneratedSerialDescriptor.l("appVersionName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
