/*
 * Serializer for Channel built on a ten-element descriptor: seven required elements, id through
 * streamUrl, and three optional ones, isAdult, hasArchive and archiveDays. serialize always writes
 * the required elements, including explicit nulls for logo and guide id. It writes each optional
 * element only when that element differs from its default or the format asks for defaults.
 * deserialize reads the elements in any order into locals and sets one seen bit per element index.
 * The Channel seen-mask constructor then enforces the required bits and fills in the defaults.
 */
package app.media3;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChannelSerializer implements GeneratedSerializer {
    public static final ChannelSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = Channel.childSerializers;
        // The order must match the element indices. Logo and guide id use nullable string
        // serializers, and categoryIds uses Channel's lazy slot 5.
        return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazyArr[5].getValue(), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        Channel value = (Channel) o;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        Lazy[] lazyArr = Channel.childSerializers;
        output.encodeStringElement(descriptor2, 0, value.id);
        output.encodeIntElement(descriptor2, 1, value.providerNumber);
        output.encodeStringElement(descriptor2, 2, value.name);
        // A null logoUrl is still written, as an explicit null element, because the element is not
        // optional.
        output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.logoUrl);
        output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, value.epgChannelId);
        output.encodeSerializableElement(descriptor2, 5, (KSerializer) lazyArr[5].getValue(), value.categoryIds);
        output.encodeStringElement(descriptor2, 6, value.streamUrl);
        // Optional fields are written only when they differ from their defaults.
        if (output.shouldEncodeElementDefault(descriptor2, 7) || value.isAdult) {
            boolean isAdult = value.isAdult;
            output.encodeBooleanElement(descriptor2, 7, isAdult);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 8) || value.hasArchive) {
            boolean hasArchive = value.hasArchive;
            output.encodeBooleanElement(descriptor2, 8, hasArchive);
        }
        // Worked case: hasArchive true with archiveDays 0 leaves archiveDays unwritten. It decodes
        // back as 0, and getArchiveMillis then clamps that to one day.
        if (output.shouldEncodeElementDefault(descriptor2, 9) || value.archiveDays != 0) {
            int archiveDays = value.archiveDays;
            output.encodeIntElement(descriptor2, 9, archiveDays);
        }
        // Closes the structure. The format needs this call to finish the encoded object.
        output.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        Lazy[] lazyArr = Channel.childSerializers;
        // Locals start at null, 0 or false. Those starting values only matter for optional
        // elements, because a missing required element makes the constructor throw.
        String id = null;
        String name = null;
        String logoUrl = null;
        String epgChannelId = null;
        List categoryIds = null;
        String streamUrl = null;
        int seen = 0;
        int providerNumber = 0;
        boolean isAdult = false;
        boolean hasArchive = false;
        int archiveDays = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Indices may arrive in any order, and a repeated one overwrites the
            // earlier value.
            int decodeElementIndex = input.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    providerNumber = input.decodeIntElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    name = input.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    // The earlier value is passed as the old value, and the decoded result may be
                    // null.
                    logoUrl = (String) input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, logoUrl);
                    seen |= 8;
                    break;
                case 4:
                    epgChannelId = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, epgChannelId);
                    seen |= 16;
                    break;
                case 5:
                    // Decoded with the same lazy serializer that serialize used for element 5.
                    categoryIds = (List) input.decodeSerializableElement(descriptor2, 5, (KSerializer) lazyArr[5].getValue(), categoryIds);
                    seen |= 32;
                    break;
                case 6:
                    streamUrl = input.decodeStringElement(descriptor2, 6);
                    seen |= 64;
                    break;
                case 7:
                    isAdult = input.decodeBooleanElement(descriptor2, 7);
                    // Bits 128, 256 and 512 lie outside the required mask 127, so these elements
                    // may be absent.
                    seen |= 128;
                    break;
                case 8:
                    hasArchive = input.decodeBooleanElement(descriptor2, 8);
                    seen |= 256;
                    break;
                case 9:
                    archiveDays = input.decodeIntElement(descriptor2, 9);
                    seen |= 512;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        input.endStructure(descriptor2);
        // Example: input holding the seven required elements plus hasArchive gives seen = 127 +
        // 256 = 383. isAdult and archiveDays then take their defaults.
        return new Channel(seen, id, providerNumber, name, logoUrl, epgChannelId, categoryIds, streamUrl, isAdult, hasArchive, archiveDays);
    }

    static {
        ChannelSerializer channelSerializer = new ChannelSerializer();
        INSTANCE = channelSerializer;
        // Declares ten elements. The addElement order below fixes each index and therefore each
        // seen bit.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.Channel", channelSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("providerNumber", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        // Marked non-optional despite being nullable, so the key must be present in the input,
        // even with a null value.
        pluginGeneratedSerialDescriptor.addElement("logoUrl", false);
        pluginGeneratedSerialDescriptor.addElement("epgChannelId", false);
        pluginGeneratedSerialDescriptor.addElement("categoryIds", false);
        pluginGeneratedSerialDescriptor.addElement("streamUrl", false);
        // The last three elements are optional, matching the seen bits 128, 256 and 512 that the
        // constructor treats as defaultable.
        pluginGeneratedSerialDescriptor.addElement("isAdult", true);
        pluginGeneratedSerialDescriptor.addElement("hasArchive", true);
        pluginGeneratedSerialDescriptor.addElement("archiveDays", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
