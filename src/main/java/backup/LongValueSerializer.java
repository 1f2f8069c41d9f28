/*
 * Reads and writes LongValue as a one-element structure whose index 0 is named value. deserialize
 * reads the long and sets bit 0 until the decoder returns -1. The LongValue constructor then
 * throws if the element never appeared. serialize writes the element every time, since there is no
 * default to omit.
 */
package backup;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LongValueSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return LongValueSerializer.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = LongValueSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i2 = 0;
        long j2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Indices other than 0 are rejected; a repeated value keeps the last one read.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                j2 = beginStructure.decodeLongElement(serialDescriptor, 0);
                i2 |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask first, then value, matching the LongValue constructor.
        return new LongValue(i2, j2);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        LongValue longValue = (LongValue) value;
        SerialDescriptor serialDescriptor = LongValueSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeLongElement(serialDescriptor, 0, longValue.value);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // Serial name long, with one required element at index 0.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("long", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
