/*
 * Encodes and decodes Str as a one-element structure whose only element, index 0, is the string
 * value. The descriptor, named "string", is built once in the static block and shared by serialize
 * and deserialize. Decoding tracks whether the value arrived and lets the Str constructor reject a
 * missing one.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class StrSerializer implements GeneratedSerializer {
    public static final StrSerializer INSTANCE = new StrSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("string", INSTANCE, 1);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One serializer, for element 0, matching the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Str str = (Str) value;
        Intrinsics.checkNotNullParameter(str, "value");
        SerialDescriptor descriptor = StrSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The value is always written, since there is no optional element to skip.
        output.encodeStringElement(descriptor, 0, str.value);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StrSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // value stays null and seen stays 0 until index 0 arrives.
        String value = null;
        boolean more = true;
        int seen = 0;
        // Reads element indices until -1 ends the structure. Any index other than 0 throws UnknownFieldException.
        while (more) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                more = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                value = composite.decodeStringElement(descriptor, 0);
                // Plain assignment rather than OR is enough because there is only one bit; a
                // repeated index 0 replaces the earlier value.
                seen = 1;
            }
        }
        composite.endStructure(descriptor);
        // With no index 0 in the input, seen is still 0 here and the Str constructor throws
        // instead of keeping a null value.
        return new Str(value, seen);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
