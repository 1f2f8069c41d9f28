/*
 * Writes and reads CodeRequest as a structure of three required string elements, device_id, model
 * and app_version, in that index order. serialize always emits all three. deserialize loops over
 * whatever element indices the decoder reports, records each one in a bit mask, and leaves the
 * required-field check to the CodeRequest constructor. The descriptor is built once in the static
 * block and shared by every call, and it fixes the index-to-name mapping that both directions rely
 * on.
 */
package provision;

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

public final class CodeRequestSerializer implements GeneratedSerializer {
    public static final CodeRequestSerializer INSTANCE = new CodeRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 must match the addElement calls below, and the false flag marks each
        // element as non-optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.ProvisioningClient.CodeRequest", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("device_id", false);
        pluginGeneratedSerialDescriptor.addElement("model", false);
        pluginGeneratedSerialDescriptor.addElement("app_version", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches descriptor indices 0, 1 and 2.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CodeRequest codeRequest = (CodeRequest) obj;
        Intrinsics.checkNotNullParameter(codeRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order between beginStructure and endStructure, with no
        // default check because none of them is optional.
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        output.encodeStringElement(serialDescriptor, 0, codeRequest.deviceId);
        output.encodeStringElement(serialDescriptor, 1, codeRequest.model);
        output.encodeStringElement(serialDescriptor, 2, codeRequest.appVersion);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String deviceId = null;
        String model = null;
        int seen = 0;
        String appVersion = null;
        boolean reading = true;
        while (reading) {
            // Returns -1 once the input has no more elements. Indices may arrive in any order.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    deviceId = input.decodeStringElement(serialDescriptor, 0);
                    // Bits 1, 2 and 4 record indices 0, 1 and 2. A repeated key overwrites the
                    // value and sets the same bit again.
                    seen |= 1;
                } else if (index == 1) {
                    model = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index beyond the three declared elements is rejected.
                        throw new UnknownFieldException(index);
                    }
                    appVersion = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // A mask short of 7 makes the constructor throw, so a request without all three keys never
        // decodes.
        return new CodeRequest(seen, deviceId, model, appVersion);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
