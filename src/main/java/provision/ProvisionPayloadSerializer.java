/*
 * Encodes and decodes ProvisionPayload as four optional elements: device_key, licence, playlists
 * and refresh_after. When writing, each element is emitted only if the encoder asks for defaults
 * or the value differs from the default the deserializing constructor would supply, so omitted
 * keys decode back to the same value. When reading, element indices are collected into a bit mask
 * that the ProvisionPayload constructor uses to fill in defaults. The playlists serializer comes
 * from the lazy slot on ProvisionPayload, and the licence goes through LicenceSerializer wrapped
 * to allow null.
 */
package provision;

import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProvisionPayloadSerializer implements GeneratedSerializer {
    public static final ProvisionPayloadSerializer INSTANCE = new ProvisionPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // True on each addElement marks the element optional, matching the defaults that the
        // payload constructor applies.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.ProvisionPayload", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("device_key", true);
        pluginGeneratedSerialDescriptor.addElement("licence", true);
        pluginGeneratedSerialDescriptor.addElement("playlists", true);
        pluginGeneratedSerialDescriptor.addElement("refresh_after", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ProvisionPayload.childSerializers;
        // Slot order must match the descriptor indices. The licence is wrapped as nullable because
        // its default is null.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LicenceSerializer.INSTANCE), (KSerializer) serializers[2].getValue(), LongSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProvisionPayload provisionPayload = (ProvisionPayload) obj;
        Intrinsics.checkNotNullParameter(provisionPayload, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ProvisionPayload.childSerializers;
        // Example: with defaults off, a deviceKey of "" is skipped, and on decode the clear bit 1
        // restores "".
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(provisionPayload.deviceKey, "")) {
            output.encodeStringElement(serialDescriptor, 0, provisionPayload.deviceKey);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || provisionPayload.licence != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 1, LicenceSerializer.INSTANCE, provisionPayload.licence);
        }
        // Compared by list equality, so any empty list counts as the default and is omitted.
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(provisionPayload.playlists, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), provisionPayload.playlists);
        }
        // A zero refresh is omitted, and decoding the absent element yields 0 again.
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || provisionPayload.refreshAfterSeconds != 0) {
            output.encodeLongElement(serialDescriptor, 3, provisionPayload.refreshAfterSeconds);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int index;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = ProvisionPayload.childSerializers;
        String deviceKey = null;
        Licence licence = null;
        List playlists = null;
        // Placeholders only. The constructor ignores any value whose bit in seen is clear.
        long refreshAfterSeconds = 0;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    deviceKey = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The value read so far is passed to the decoder as the previous value, which
                    // matters only when the key repeats.
                    licence = (Licence) input.decodeNullableSerializableElement(serialDescriptor, 1, LicenceSerializer.INSTANCE, licence);
                    seen |= 2;
                } else if (index == 2) {
                    playlists = (List) input.decodeSerializableElement(serialDescriptor, 2, (KSerializer) serializers[2].getValue(), playlists);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        // An index of 4 or higher is rejected as an unknown field.
                        throw new UnknownFieldException(index);
                    }
                    refreshAfterSeconds = input.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDescriptor);
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3. None is required, so any mask is accepted.
        return new ProvisionPayload(seen, deviceKey, licence, playlists, refreshAfterSeconds);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
