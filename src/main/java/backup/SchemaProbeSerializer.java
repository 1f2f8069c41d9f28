/*
 * Reads and writes SchemaProbe as a structure with two optional elements: schema at index 0 and
 * appVersionName at index 1. deserialize sets bit 0 or bit 1 as each element arrives and leaves
 * the defaults to the SchemaProbe constructor. serialize omits any value equal to its default, 0
 * or an empty string, unless the format asks for defaults. Because neither element is required,
 * the probe never fails on a missing field, only on malformed or mistyped input.
 */
package backup;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SchemaProbeSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SchemaProbeSerializer INSTANCE = new SchemaProbeSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return SchemaProbeSerializer.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = SchemaProbeSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        String str = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop; index 0 is schema, index 1 the name, and any other index is an
            // error.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new SchemaProbe(i, i2, str);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SchemaProbe schemaProbe = (SchemaProbe) value;
        String str = schemaProbe.appVersionName;
        int i = schemaProbe.schema;
        SerialDescriptor serialDescriptor = SchemaProbeSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Omitting the defaults here still round-trips, because the constructor restores 0 and an
        // empty string from a clear mask.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || i != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 0, i);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(str, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 1, str);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // Both elements are flagged optional, so this descriptor has no required fields.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.backup.BackupCodec.SchemaProbe", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("schema", true);
        pluginGeneratedSerialDescriptor.addElement("appVersionName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
