/*
 * Encodes and decodes ProvisionedPlaylist as eight elements in the order id, label, kind, host,
 * username, password, url, epg_url. Only id is required, and it is always written. Every other
 * element is written when the encoder wants defaults or when its value differs from the
 * constructor's default, which is "" for label through url and null for the epg url. Decoding sets
 * one mask bit per reported index and hands the mask to the ProvisionedPlaylist constructor, which
 * enforces the id and supplies the defaults.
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

public final class ProvisionedPlaylistSerializer implements GeneratedSerializer {
    public static final ProvisionedPlaylistSerializer INSTANCE = new ProvisionedPlaylistSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Eight elements, with only id flagged non-optional (false), matching the constructor's
        // single required bit.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.ProvisionedPlaylist", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("label", true);
        pluginGeneratedSerialDescriptor.addElement("kind", true);
        pluginGeneratedSerialDescriptor.addElement("host", true);
        pluginGeneratedSerialDescriptor.addElement("username", true);
        pluginGeneratedSerialDescriptor.addElement("password", true);
        pluginGeneratedSerialDescriptor.addElement("url", true);
        pluginGeneratedSerialDescriptor.addElement("epg_url", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only the last slot is nullable, because the epg url is the only element that can be
        // null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProvisionedPlaylist provisionedPlaylist = (ProvisionedPlaylist) obj;
        Intrinsics.checkNotNullParameter(provisionedPlaylist, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // id has no default, so it is never skipped.
        output.encodeStringElement(serialDescriptor, 0, provisionedPlaylist.id);
        // Example: with defaults off, a label of "" is left out, and decoding then restores ""
        // from the clear bit 2.
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(provisionedPlaylist.label, "")) {
            output.encodeStringElement(serialDescriptor, 1, provisionedPlaylist.label);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(provisionedPlaylist.kind, "")) {
            output.encodeStringElement(serialDescriptor, 2, provisionedPlaylist.kind);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(provisionedPlaylist.host, "")) {
            output.encodeStringElement(serialDescriptor, 3, provisionedPlaylist.host);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(provisionedPlaylist.username, "")) {
            output.encodeStringElement(serialDescriptor, 4, provisionedPlaylist.username);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(provisionedPlaylist.password, "")) {
            output.encodeStringElement(serialDescriptor, 5, provisionedPlaylist.password);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(provisionedPlaylist.url, "")) {
            output.encodeStringElement(serialDescriptor, 6, provisionedPlaylist.url);
        }
        // Compared to null rather than "", since null is this element's default, so an empty epg
        // url is still written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 7) || provisionedPlaylist.epgUrl != null) {
            // Uses the nullable path so that a null value can be written when defaults are forced.
            output.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, provisionedPlaylist.epgUrl);
        }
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
        String id = null;
        String label = null;
        String kind = null;
        String host = null;
        String username = null;
        String password = null;
        String url = null;
        // These start as null. Fields whose bit stays clear are replaced by defaults in the
        // constructor.
        String epgUrl = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 ends the loop once the decoder has no more elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(serialDescriptor, 0);
                    // Each case sets bit 1 << index, giving masks 1, 2, 4 and so on up to 128 for
                    // indices 0 through 7.
                    seen |= 1;
                    break;
                case 1:
                    label = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    kind = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    host = input.decodeStringElement(serialDescriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    username = input.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    password = input.decodeStringElement(serialDescriptor, 5);
                    seen |= 32;
                    break;
                case 6:
                    url = input.decodeStringElement(serialDescriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // Read through the nullable string serializer, so an explicit null in the
                    // input still sets bit 128 and leaves the field null.
                    epgUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, epgUrl);
                    seen |= 128;
                    break;
                default:
                    // Any index outside 0 to 7 is rejected.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // A mask without bit 0, meaning no id arrived, makes this constructor throw.
        return new ProvisionedPlaylist(seen, id, label, kind, host, username, password, url, epgUrl);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
