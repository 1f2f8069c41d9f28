/*
 * Writes and reads Bool as a one-element structure. serialize emits the boolean at index 0.
 * deserialize loops over element indices, records whether index 0 was seen, and passes that mask
 * to Bool's checking constructor.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Generated serializer for [Bool]: a single "value" element. */
public final class BoolSerializer implements GeneratedSerializer {
    public static final BoolSerializer INSTANCE = new BoolSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Descriptor with the serial name bool and room for exactly one element, shared by
        // serialize and deserialize.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("bool", INSTANCE, 1);
        // false marks value as required, which is why deserialize hands its seen mask to a
        // constructor that throws when bit 0 is clear.
        generated.addElement("value", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position 0 here matches the single value element declared in the descriptor.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Bool bool = (Bool) value;
        Intrinsics.checkNotNullParameter(bool, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeBooleanElement(desc, 0, bool.value);
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean done = false;
        int seen = 0;
        boolean value = false;
        while (!done) {
            int index = input.decodeElementIndex(desc);
            // -1 marks the end of the structure
            if (index != -1) {
                // Any index other than 0 is rejected with UnknownFieldException rather than skipped.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                value = input.decodeBooleanElement(desc, 0);
                // If value appears twice, the later decode overwrites the earlier one, and seen
                // stays 1.
                seen = 1;
            } else {
                done = true;
            }
        }
        input.endStructure(desc);
        // An empty structure leaves seen at 0, so construction throws MissingFieldException
        // instead of returning a Bool holding false.
        return new Bool(seen, value);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
