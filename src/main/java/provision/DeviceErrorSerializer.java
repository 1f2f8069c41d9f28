/*
 * Maps DeviceError to the keys error and error_description for kotlinx.serialization. serialize
 * omits each element that still holds its default, unless the output asks for defaults.
 * deserialize reads elements in any order, sets one bit per element seen and lets the DeviceError
 * constructor fill defaults for the rest.
 */
package provision;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceErrorSerializer implements GeneratedSerializer {
    public static final DeviceErrorSerializer INSTANCE = new DeviceErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are declared optional, so an empty object decodes without error.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.DeviceError", INSTANCE, 2);
        serialDescriptor.addElement("error", true);
        serialDescriptor.addElement("error_description", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer STRING_SERIALIZER = StringSerializer.INSTANCE;
        // The second serializer is nullable to match the description element, which may be null.
        return new KSerializer[]{STRING_SERIALIZER, BuiltinSerializersKt.getNullable(STRING_SERIALIZER)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceError value = (DeviceError) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // An empty error string counts as the default and is skipped. Any other value is written.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.error, "")) {
            output.encodeStringElement(descriptor2, 0, value.error);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, value.description);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        int i = 1;
        int i2 = 0;
        String str = null;
        String str2 = null;
        while (i != 0) {
            // -1 ends the loop. 0 and 1 are the only known indices, and any other index throws.
            int l = input.decodeElementIndex(descriptor2);
            if (l == -1) {
                i = 0;
            } else if (l == 0) {
                str2 = input.decodeStringElement(descriptor2, 0);
                i2 |= 1;
            } else if (l != 1) {
                throw new UnknownFieldException(l);
            } else {
                // The current value is passed as the previous element. An explicit JSON null still
                // sets bit 2 and leaves the description null.
                str = (String) input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str);
                i2 |= 2;
            }
        }
        input.endStructure(descriptor2);
        // Example: {"error":"invalid_token"} leaves i2 = 1, which gives that error and a null
        // description.
        return new DeviceError(i2, str2, str);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
