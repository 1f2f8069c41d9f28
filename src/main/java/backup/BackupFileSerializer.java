package backup;

import java.util.List;
import java.util.Map;

/**
 * Element indices 0 to 7 are schema, createdAtUtc, appVersionName, appVersionCode, progressSchema,
 * portalHashes, prefs and progress. a, d, b and the descriptor must all keep this order.
 */
public final class BackupFileSerializer implements u9.z_2 {
    private static final s9.e_2 descriptor;
    public static final BackupFileSerializer INSTANCE = new BackupFileSerializer();

    @Override
    public s9.e_2 c() {
        return BackupFileSerializer.descriptor;
    }

    @Override
    public q9.a_2[] a() {
        // Collection serializers come from BackupFile.serializers, at the same index as their
        // element.
        g8.h_2[] lazies = BackupFile.serializers;
        return new q9.a_2[]{u9.e0_2.a, u9.k0_2.a, u9.b1_2.a, u9.e0_2.a, u9.e0_2.a, (q9.a_2) lazies[5].getValue(), (q9.a_2) lazies[6].getValue(), (q9.a_2) lazies[7].getValue()};
    }

    @Override
    public Object d(t9.b_2 decoder) {
        s9.e_2 serialDescriptor = BackupFileSerializer.descriptor;
        t9.a_2 beginStructure = decoder.y(serialDescriptor);
        g8.h_2[] lazies = BackupFile.serializers;
        boolean z = true;
        // i2 collects one bit per element: 1, 2, 4 and so on up to 128, for indices 0 to 7.
        int i2 = 0;
        int i3 = 0;
        long j2 = 0;
        String str2 = null;
        List list3 = null;
        Map map2 = null;
        List list4 = null;
        int i4 = 0;
        int i5 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.l(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    i3 = beginStructure.q(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    j2 = beginStructure.m(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    str2 = beginStructure.g(serialDescriptor, 2);
                    i2 |= 4;
                    break;
                case 3:
                    i4 = beginStructure.q(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    i5 = beginStructure.q(serialDescriptor, 4);
                    i2 |= 16;
                    break;
                case 5:
                    list3 = (List) beginStructure.z(serialDescriptor, 5, (q9.a_2) lazies[5].getValue(), list3);
                    i2 |= 32;
                    break;
                case 6:
                    map2 = (Map) beginStructure.z(serialDescriptor, 6, (q9.a_2) lazies[6].getValue(), map2);
                    i2 |= 64;
                    break;
                case 7:
                    list4 = (List) beginStructure.z(serialDescriptor, 7, (q9.a_2) lazies[7].getValue(), list4);
                    i2 |= 128;
                    break;
                default:
                    // An unknown index fails the whole decode rather than being ignored.
                    throw new q9.f(decodeElementIndex);
            }
        }
        beginStructure.k(serialDescriptor);
        // The constructor rejects a mask missing any of bits 2, 4, 8 or 16, which are the four
        // required elements.
        return new BackupFile(i2, i3, j2, str2, i4, i5, list3, map2, list4);
    }

    @Override
    public void b(w9.b0_2 encoder, Object value) {
        BackupFile backupFile = (BackupFile) value;
        s9.e_2 serialDescriptor = BackupFileSerializer.descriptor;
        w9.b0_2 beginStructure = encoder.a(serialDescriptor);
        g8.h_2[] lazies = BackupFile.serializers;
        int i = backupFile.schema;
        // 1 is the default schema, so it is written only when it differs or x reports true.
        if (beginStructure.x(serialDescriptor) || i != 1) {
            beginStructure.m(0, i, serialDescriptor);
        }
        long j = backupFile.createdAtUtc;
        List list = backupFile.progress;
        Map map = backupFile.prefs;
        List list2 = backupFile.portalHashes;
        // The four required elements are always written.
        beginStructure.o(serialDescriptor, 1, j);
        beginStructure.v(serialDescriptor, 2, backupFile.appVersionName);
        beginStructure.m(3, backupFile.appVersionCode, serialDescriptor);
        beginStructure.m(4, backupFile.progressSchema, serialDescriptor);
        // Collections equal to the fallback values are left out unless x reports true. Decoding
        // restores the same fallbacks.
        if (beginStructure.x(serialDescriptor) || !w8.i_2.a(list2, h8.t_2.h)) {
            beginStructure.r(serialDescriptor, 5, (q9.a_2) lazies[5].getValue(), list2);
        }
        if (beginStructure.x(serialDescriptor) || !w8.i_2.a(map, h8.u_2.h)) {
            beginStructure.r(serialDescriptor, 6, (q9.a_2) lazies[6].getValue(), map);
        }
        if (beginStructure.x(serialDescriptor) || !w8.i_2.a(list, h8.t_2.h)) {
            beginStructure.r(serialDescriptor, 7, (q9.a_2) lazies[7].getValue(), list);
        }
        beginStructure.w(serialDescriptor);
    }

    static {
        u9.r0_2 pluginGeneratedSerialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.backup.BackupFile", INSTANCE, 8);
        // true marks the elements the mask constructor defaults. false marks the four it requires.
        pluginGeneratedSerialDescriptor.l("schema", true);
        pluginGeneratedSerialDescriptor.l("createdAtUtc", false);
        pluginGeneratedSerialDescriptor.l("appVersionName", false);
        pluginGeneratedSerialDescriptor.l("appVersionCode", false);
        pluginGeneratedSerialDescriptor.l("progressSchema", false);
        pluginGeneratedSerialDescriptor.l("portalHashes", true);
        pluginGeneratedSerialDescriptor.l("prefs", true);
        pluginGeneratedSerialDescriptor.l("progress", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
