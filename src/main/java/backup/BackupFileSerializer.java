/*
 * Converts BackupFile to and from a kotlinx.serialization structure with eight elements in a fixed
 * index order: schema, createdAtUtc, appVersionName, appVersionCode, progressSchema, portalHashes,
 * prefs, progress. deserialize takes elements in whatever order the decoder reports them and sets
 * one bit per element seen. It then passes that mask to the BackupFile mask constructor, which
 * enforces the required fields and fills the defaults. serialize always writes the four required
 * fields and leaves out optional ones that equal their defaults, unless the format asks for
 * defaults. Both directions get the collection serializers from BackupFile.serializers.
 */
package backup;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BackupFileSerializer implements GeneratedSerializer {
    /**
     * Element indices here must agree with the case numbers and mask bits in deserialize and with
     * the slots of BackupFile.serializers.
     */
    private static final SerialDescriptor descriptor;
    public static final BackupFileSerializer INSTANCE = new BackupFileSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return BackupFileSerializer.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazies = BackupFile.serializers;
        // Array position must equal the descriptor index, so this order is the element order.
        return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) lazies[5].getValue(), (KSerializer) lazies[6].getValue(), (KSerializer) lazies[7].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = BackupFileSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazies = BackupFile.serializers;
        // z keeps the loop running; i2 collects presence bits, bit n meaning element n was read;
        // the other locals hold values until construction.
        boolean z = true;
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
            // -1 marks the end of the structure; elements may arrive in any order.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    i3 = beginStructure.decodeIntElement(serialDescriptor, 0);
                    i2 |= 1;
                    break;
                case 1:
                    j2 = beginStructure.decodeLongElement(serialDescriptor, 1);
                    i2 |= 2;
                    break;
                case 2:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i2 |= 4;
                    break;
                case 3:
                    i4 = beginStructure.decodeIntElement(serialDescriptor, 3);
                    i2 |= 8;
                    break;
                case 4:
                    i5 = beginStructure.decodeIntElement(serialDescriptor, 4);
                    i2 |= 16;
                    break;
                case 5:
                    // The value read so far is passed as the previous value to the decode call.
                    list3 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 5, (KSerializer) lazies[5].getValue(), list3);
                    i2 |= 32;
                    break;
                case 6:
                    map2 = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazies[6].getValue(), map2);
                    i2 |= 64;
                    break;
                case 7:
                    list4 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 7, (KSerializer) lazies[7].getValue(), list4);
                    i2 |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 is rejected rather than skipped.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input with only createdAtUtc, appVersionName, appVersionCode and progressSchema
        // gives mask 2+4+8+16 = 30, which passes the required check. Dropping appVersionCode gives
        // 22, which makes the constructor throw.
        return new BackupFile(i2, i3, j2, str2, i4, i5, list3, map2, list4);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        BackupFile backupFile = (BackupFile) value;
        SerialDescriptor serialDescriptor = BackupFileSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazies = BackupFile.serializers;
        int i = backupFile.schema;
        // Schema is written only when it differs from its default of 1 or the format asks for
        // defaults. A file written without it still decodes to schema 1.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || i != 1) {
            beginStructure.encodeIntElement(serialDescriptor, 0, i);
        }
        long j = backupFile.createdAtUtc;
        List list = backupFile.progress;
        Map map = backupFile.prefs;
        List list2 = backupFile.portalHashes;
        // The required elements are written unconditionally, since decoding fails without them.
        beginStructure.encodeLongElement(serialDescriptor, 1, j);
        beginStructure.encodeStringElement(serialDescriptor, 2, backupFile.appVersionName);
        beginStructure.encodeIntElement(serialDescriptor, 3, backupFile.appVersionCode);
        beginStructure.encodeIntElement(serialDescriptor, 4, backupFile.progressSchema);
        // Each optional collection is left out when empty and restored as empty on decode, so the
        // round trip gives an equal object.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(list2, CollectionsKt.emptyList())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 5, (KSerializer) lazies[5].getValue(), list2);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(map, MapsKt.emptyMap())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 6, (KSerializer) lazies[6].getValue(), map);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 7, (KSerializer) lazies[7].getValue(), list);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // Eight elements are declared. The boolean marks an element as optional (true) or required
        // (false), and the order of the calls sets each index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.backup.BackupFile", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.addElement("schema", true);
        pluginGeneratedSerialDescriptor.addElement("createdAtUtc", false);
        pluginGeneratedSerialDescriptor.addElement("appVersionName", false);
        pluginGeneratedSerialDescriptor.addElement("appVersionCode", false);
        pluginGeneratedSerialDescriptor.addElement("progressSchema", false);
        pluginGeneratedSerialDescriptor.addElement("portalHashes", true);
        pluginGeneratedSerialDescriptor.addElement("prefs", true);
        pluginGeneratedSerialDescriptor.addElement("progress", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // BackupFile has no type parameters, so this defers to the library default.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
