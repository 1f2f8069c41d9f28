/*
 * Serializer for ChannelGroup built on a three-element descriptor: id, name and an optional kind.
 * serialize writes the elements in index order and leaves out a default kind unless the format
 * asks for defaults. deserialize accepts the elements in any order and records each one read as a
 * bit in seen. It then hands the values and mask to ChannelGroup's seen-mask constructor, which
 * rejects a missing id or name and fills in the default kind.
 */
package app.media3;

import kotlin.Lazy;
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

public final class ChannelGroupSerializer implements GeneratedSerializer {
    /**
     * Created in the static block before the descriptor, which keeps a reference back to this
     * instance.
     */
    public static final ChannelGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = ChannelGroup.childSerializers;
        // The order must match the element indices 0, 1 and 2. Kind comes from ChannelGroup's lazy
        // slot 2.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) lazyArr[2].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        ChannelGroup value = (ChannelGroup) o;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        Lazy[] lazyArr = ChannelGroup.childSerializers;
        output.encodeStringElement(descriptor2, 0, value.id);
        output.encodeStringElement(descriptor2, 1, value.name);
        // The kind is written only when it is not the default Category.
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.kind != ChannelGroupKind.Category) {
            // shouldEncodeElementDefault lets the output format still write a Category kind when
            // it is set to encode defaults.
            output.encodeSerializableElement(descriptor2, 2, (KSerializer) lazyArr[2].getValue(), value.kind);
        }
        // Closes the structure opened by beginStructure. Leaving it out would leave the encoder's
        // structure unfinished.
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
        Lazy[] lazyArr = ChannelGroup.childSerializers;
        // Unread elements stay null, and their missing bits in seen tell the constructor which
        // defaults or errors apply.
        String id = null;
        boolean reading = true;
        int seen = 0;
        String name = null;
        ChannelGroupKind kind = null;
        while (reading) {
            // Returns the next element index in whatever order the input holds it, or -1 once no
            // elements remain. A repeated index overwrites the earlier value.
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
                    name = input.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The previously decoded kind is passed as the old value, as the decoder API
                    // expects for serializable elements.
                    kind = (ChannelGroupKind) input.decodeSerializableElement(descriptor2, 2, (KSerializer) lazyArr[2].getValue(), kind);
                    seen |= 4;
                    break;
                default:
                    // Any index outside 0 to 2 aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        input.endStructure(descriptor2);
        // Example: input with only id and name gives seen = 3 and a null kind, and the constructor
        // turns that into Category.
        return new ChannelGroup(seen, id, name, kind);
    }

    static {
        ChannelGroupSerializer channelGroupSerializer = new ChannelGroupSerializer();
        INSTANCE = channelGroupSerializer;
        // Element indices follow the addElement order. The second argument marks optionality, so
        // only kind may be absent from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.ChannelGroup", channelGroupSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("kind", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
