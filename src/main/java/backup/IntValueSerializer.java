/*
 * Reads and writes IntValue as a one-element structure whose index 0 is named value. deserialize
 * records the int and sets bit 0 each time the element appears. It stops at -1 and hands the mask
 * to the IntValue constructor, which throws when the bit is unset. serialize always writes the
 * element, because it has no default.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class IntValueSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final IntValueSerializer INSTANCE = new IntValueSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return IntValueSerializer.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = IntValueSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i = 0;
        int i2 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Only index 0 is known; anything else is an error, and a repeated value keeps the
                // last one.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask first, then value, matching the IntValue constructor's order.
        return new IntValue(i, i2);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        IntValue intValue = (IntValue) value;
        SerialDescriptor serialDescriptor = IntValueSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, intValue.value);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // Serial name int, with one required element at index 0.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("int", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
