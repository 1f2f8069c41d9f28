/*
 * Converts DeviceCode to and from kotlinx.serialization encoders. A five-element descriptor maps
 * each field to a snake_case key. serialize always writes the strings, and writes the two
 * durations when the output wants defaults or they differ from them. deserialize collects elements
 * in any order into a presence bitmask that it hands to the DeviceCode constructor. Element
 * indices 0 to 4 are shared by the descriptor, childSerializers, serialize and deserialize, so
 * they must change together.
 */
package provision;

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
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceCodeSerializer implements GeneratedSerializer {
    public static final DeviceCodeSerializer INSTANCE = new DeviceCodeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 5 must equal the number of addElement calls. The boolean marks an element as
        // optional, so only expires_in and interval may be absent from input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.DeviceCode", INSTANCE, 5);
        serialDescriptor.addElement("device_code", false);
        serialDescriptor.addElement("user_code", false);
        serialDescriptor.addElement("verification_uri", false);
        serialDescriptor.addElement("expires_in", true);
        serialDescriptor.addElement("interval", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, longSerializer, longSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceCode value = (DeviceCode) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        output.encodeStringElement(descriptor2, 0, value.deviceCode);
        output.encodeStringElement(descriptor2, 1, value.userCode);
        output.encodeStringElement(descriptor2, 2, value.verificationUri);
        // Default values are only written when the output asks for defaults
        if (output.shouldEncodeElementDefault(descriptor2, 3) || value.expiresInSeconds != 900) {
            output.encodeLongElement(descriptor2, 3, value.expiresInSeconds);
        }
        // An interval of 5 is normally left out. On decoding, its bit 16 stays clear and the
        // constructor restores 5, so the round trip keeps the value.
        if (output.shouldEncodeElementDefault(descriptor2, 4) || value.intervalSeconds != 5) {
            output.encodeLongElement(descriptor2, 4, value.intervalSeconds);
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
        // These zeros are placeholders. When the matching bit is missing, the constructor replaces
        // them with 900 and 5 rather than keeping 0.
        long intervalSeconds = 0;
        long expiresInSeconds = 0;
        String deviceCode = null;
        // i keeps the loop running until decodeElementIndex reports the end of the structure with
        // -1. i2 collects one bit per decoded element.
        int i = 1;
        int i2 = 0;
        String verificationUri = null;
        String userCode = null;
        while (i != 0) {
            int index = input.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // Any index outside 0 to 4 throws UnknownFieldException.
                                    throw new UnknownFieldException(index);
                                }
                                intervalSeconds = input.decodeLongElement(descriptor2, 4);
                                i2 |= 0x10;
                            } else {
                                expiresInSeconds = input.decodeLongElement(descriptor2, 3);
                                i2 |= 8;
                            }
                        } else {
                            verificationUri = input.decodeStringElement(descriptor2, 2);
                            i2 |= 4;
                        }
                    } else {
                        userCode = input.decodeStringElement(descriptor2, 1);
                        i2 |= 2;
                    }
                } else {
                    deviceCode = input.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                }
            } else {
                i = 0;
            }
        }
        input.endStructure(descriptor2);
        // Example: input with device_code, user_code, verification_uri and interval gives i2 =
        // 1|2|4|16 = 23, so expiresInSeconds becomes 900 and the interval is the one read. Without
        // verification_uri, i2 lacks bit 4 and the constructor throws.
        return new DeviceCode(i2, deviceCode, userCode, verificationUri, expiresInSeconds, intervalSeconds);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
