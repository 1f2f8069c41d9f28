/*
 * Reads and writes FloatValue as a structure with one element, index 0, named value. deserialize
 * loops until the decoder signals the end, storing the float and setting bit 0 each time it
 * appears. The FloatValue mask constructor then throws if the bit is unset. serialize always
 * writes the element, because it has no default.
 */
package backup;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FloatValueSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final FloatValueSerializer INSTANCE = new FloatValueSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return FloatValueSerializer.descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{FloatSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = FloatValueSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i2 = 0;
        float f2 = 0.0f;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 ends the loop; any index other than 0 raises UnknownFieldException, and a
            // repeated value keeps the last one read.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                f2 = beginStructure.decodeFloatElement(serialDescriptor, 0);
                i2 |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Arguments go value first, mask second, to match the FloatValue constructor.
        return new FloatValue(f2, i2);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FloatValue floatValue = (FloatValue) value;
        SerialDescriptor serialDescriptor = FloatValueSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeFloatElement(serialDescriptor, 0, floatValue.value);
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        // Declares the serial name and one required element, value, at index 0.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("float", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
