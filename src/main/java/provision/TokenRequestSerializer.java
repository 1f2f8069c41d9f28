/*
 * Encodes and decodes TokenRequest as two required string elements, device_id followed by
 * device_code. serialize writes both unconditionally. deserialize reads element indices until the
 * decoder reports the end, tracks which elements arrived in a two-bit mask, and passes that mask
 * with the values to the TokenRequest constructor.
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

public final class TokenRequestSerializer implements GeneratedSerializer {
    public static final TokenRequestSerializer INSTANCE = new TokenRequestSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are flagged non-optional, and the element count 2 must match the
        // addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.ProvisioningClient.TokenRequest", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("device_id", false);
        pluginGeneratedSerialDescriptor.addElement("device_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TokenRequest tokenRequest = (TokenRequest) obj;
        Intrinsics.checkNotNullParameter(tokenRequest, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Written in descriptor order, index 0 then index 1, with no default check because neither
        // element is optional.
        output.encodeStringElement(serialDescriptor, 0, tokenRequest.deviceId);
        output.encodeStringElement(serialDescriptor, 1, tokenRequest.deviceCode);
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
        int index;
        // Bit 1 records device_id and bit 2 records device_code, so a complete input yields 3.
        int seen = 0;
        String deviceId = null;
        String deviceCode = null;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the structure and stops the loop.
            if (index != -1) {
                if (index == 0) {
                    deviceId = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Only indices 0 and 1 exist, and anything else is an unknown field.
                        throw new UnknownFieldException(index);
                    }
                    deviceCode = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // The mask is passed along unchanged. Any element that never arrived still has a null
        // string here.
        return new TokenRequest(seen, deviceId, deviceCode);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
