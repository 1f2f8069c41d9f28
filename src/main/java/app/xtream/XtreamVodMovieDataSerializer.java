/*
 * Converts XtreamVodMovieData to and from a structure of three string elements, "stream_id",
 * "name" and "container_extension", all handled by LooseStringSerializer. Encoding skips an
 * element equal to "" unless the format asks for defaults. Decoding records the keys it sees in a
 * bitmask and passes that bitmask with the three values to the XtreamVodMovieData constructor.
 */
package app.xtream;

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

/**
 * The serializer for XtreamVodMovieData.
 */
public final class XtreamVodMovieDataSerializer implements GeneratedSerializer {
    /**
     * The shared instance, declared before the static block so the descriptor can be built around
     * it.
     */
    public static final XtreamVodMovieDataSerializer INSTANCE = new XtreamVodMovieDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element order fixes the indexes used throughout this class: "stream_id" is 0, "name"
        // is 1 and "container_extension" is 2. All three are optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamVodMovieData", INSTANCE, 3);
        serialDescriptor.addElement("stream_id", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("container_extension", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One LooseStringSerializer for each of the three elements, listed in descriptor order.
        LooseStringSerializer serializer = LooseStringSerializer.INSTANCE;
        return new KSerializer[] { serializer, serializer, serializer };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamVodMovieData val = (XtreamVodMovieData) value;
        Intrinsics.checkNotNullParameter(val, "value");
        SerialDescriptor serialDescriptor = descriptor;
        
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        
        String streamId = val.streamId;
        String name = val.name;
        String containerExtension = val.containerExtension;

        // "" counts as the default here, so an empty streamId is left out unless defaults are
        // requested. Any other value, such as "123", is written.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(streamId, "")) {
            structureEncoder.encodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, streamId);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(name, "")) {
            structureEncoder.encodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, name);
        }
        // containerExtension follows the same rule, so a fully empty instance can encode as a
        // structure with no keys.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(containerExtension, "")) {
            structureEncoder.encodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, containerExtension);
        }
        
        structureEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        
        String streamId = null;
        String name = null;
        String containerExtension = null;
        // Values 1, 2 and 4 record stream_id, name and container_extension; input with only "name"
        // and "container_extension" ends with bitMask0 equal to 6.
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    // Because LooseStringSerializer reads a JSON number as its text, a numeric
                    // stream_id such as 42 arrives here as "42".
                    streamId = (String) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, streamId);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    name = (String) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, name);
                    bitMask0 |= 2;
                    break;
                case 2: 
                    containerExtension = (String) compositeDecoder.decodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, containerExtension);
                    bitMask0 |= 4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        
        compositeDecoder.endStructure(serialDescriptor);
        // A key that never arrived leaves its local null and its bit clear.
        return new XtreamVodMovieData(bitMask0, streamId, name, containerExtension);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Falls back to the interface's default implementation, since the serializer takes no type
        // parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
