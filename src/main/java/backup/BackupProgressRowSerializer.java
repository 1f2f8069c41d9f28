package backup;

import u9.b1_2;

/**
 * Serializer for BackupProgressRow with seven elements. Indices 0 to 6 follow the order of the
 * names registered in the static block, and both encoding and decoding depend on that order.
 */
public final class BackupProgressRowSerializer implements u9.z_2 {
    public static final BackupProgressRowSerializer INSTANCE = new BackupProgressRowSerializer();
    private static final s9.e_2 descriptor;

    static {
        u9.r0_2 pluginDescriptor = new u9.r0_2("tech.jalnerex.tv.data.backup.BackupProgressRow", INSTANCE, 7);
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("positionMs", false);
        pluginDescriptor.l("durationMs", false);
        pluginDescriptor.l("title", false);
        pluginDescriptor.l("kind", false);
        pluginDescriptor.l("updatedAtUtc", false);
        // seriesId is the only element registered with true. Decoding leaves it null when it is
        // absent.
        pluginDescriptor.l("seriesId", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        b1_2 stringSerializer = b1_2.a;
        q9.a_2 nullableString = y8.a_2.F(stringSerializer);
        u9.k0_2 longSerializer = u9.k0_2.a;
        // This array must follow the element indices: id, positionMs, durationMs, title, kind,
        // updatedAtUtc, then the nullable seriesId.
        return new q9.a_2[]{stringSerializer, longSerializer, longSerializer, stringSerializer, stringSerializer, longSerializer, nullableString};
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        BackupProgressRow row = (BackupProgressRow) value;
        w8.i_2.e(row, "value");
        s9.e_2 descriptor = BackupProgressRowSerializer.descriptor;
        w9.b0_2 output = encoder.a(descriptor);
        String id = row.id;
        String seriesId = row.seriesId;
        output.v(descriptor, 0, id);
        output.o(descriptor, 1, row.positionMs);
        output.o(descriptor, 2, row.durationMs);
        output.v(descriptor, 3, row.title);
        output.v(descriptor, 4, row.kind);
        output.o(descriptor, 5, row.updatedAtUtc);
        // The optional seriesId is written only when set or when defaults are encoded.
        if (output.x(descriptor) || seriesId != null) {
            output.q(descriptor, 6, b1_2.a, seriesId);
        }
        output.w(descriptor);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor = BackupProgressRowSerializer.descriptor;
        t9.a_2 composite = decoder.y(descriptor);
        // Each local keeps its default until its element is read. The row constructor uses the
        // seen bits to reject any required element that is missing.
        String seriesId = null;
        int seen = 0;
        String id = null;
        String title = null;
        String kind = null;
        long positionMs = 0L;
        long durationMs = 0L;
        long updatedAtUtc = 0L;
        boolean more = true;
        while (more) {
            int index = composite.l(descriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    id = composite.g(descriptor, 0);
                    // Element n sets bit 1 << n. For example, kind at index 4 sets 16, and all six
                    // required elements together give 63.
                    seen |= 1;
                    break;
                case 1:
                    positionMs = composite.m(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    durationMs = composite.m(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    title = composite.g(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    kind = composite.g(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    updatedAtUtc = composite.m(descriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    // The seriesId read so far is passed back in as the previous value.
                    seriesId = (String) composite.j(descriptor, 6, b1_2.a, seriesId);
                    seen |= 64;
                    break;
                default:
                    // An index outside 0 to 6 throws q9.f.
                    throw new q9.f(index);
            }
        }
        composite.k(descriptor);
        return new BackupProgressRow(seen, id, positionMs, durationMs, title, kind, updatedAtUtc, seriesId);
    }
}
