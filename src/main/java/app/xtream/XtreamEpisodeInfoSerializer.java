/*
 * Converts XtreamEpisodeInfo to and from any kotlinx.serialization format as a structure of five
 * optional string elements, each read and written by LooseStringSerializer. Class initialization
 * builds the single instance and the descriptor, and the descriptor's element order fixes the
 * indices that both serialize and deserialize use. Writing leaves out elements still at their
 * empty-string default unless the encoder asks for defaults. Reading accepts elements in any
 * order, records each index it sees as a bit, and passes that mask to the XtreamEpisodeInfo
 * constructor, so fields that never arrived become empty strings.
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

public final class XtreamEpisodeInfoSerializer implements GeneratedSerializer {
    public static final XtreamEpisodeInfoSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        XtreamEpisodeInfoSerializer serializer = new XtreamEpisodeInfoSerializer();
        instance = serializer;
        // The 5 is the element count, so the addElement calls below must total that number. Their
        // order sets indices 0 to 4, which must match the switch cases and bit values in
        // deserialize. Passing true marks each element optional, so input that lacks a key is
        // still accepted.
        PluginGeneratedSerialDescriptor tempDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamEpisodeInfo", serializer, 5);
        tempDescriptor.addElement("plot", true);
        tempDescriptor.addElement("movie_image", true);
        tempDescriptor.addElement("duration_secs", true);
        tempDescriptor.addElement("air_date", true);
        tempDescriptor.addElement("rating", true);
        descriptor = tempDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Lists one serializer per element, in descriptor index order.
        return new KSerializer[]{
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE
        };
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        XtreamEpisodeInfo self = (XtreamEpisodeInfo) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // An element equal to its "" default is written only when shouldEncodeElementDefault
        // allows it. For example, under a format that omits defaults, an empty plot produces no
        // plot key, and reading it back still gives "" because its bit stays clear.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(self.plot, "")) {
            output.encodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, self.plot);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(self.movieImage, "")) {
            output.encodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, self.movieImage);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(self.durationSecs, "")) {
            output.encodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, self.durationSecs);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(self.airDate, "")) {
            output.encodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, self.airDate);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(self.rating, "")) {
            output.encodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, self.rating);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Bit n of bitsDefined is set once index n has been read. The five locals stay null until
        // their element arrives, and the constructor ignores the null of any field whose bit is
        // clear.
        int bitsDefined = 0;
        boolean hasParsingElement = true;
        String plot = null;
        String movieImage = null;
        String durationSecs = null;
        String airDate = null;
        String rating = null;

        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        
        while (hasParsingElement) {
            // Returns the next element's descriptor index, or -1 (CompositeDecoder.DECODE_DONE)
            // when the structure has no more elements. Any other value falls through to default
            // and throws UnknownFieldException.
            int elementIdx = input.decodeElementIndex(descriptor);
            switch (elementIdx) {
                case 0:
                    // If the same key occurs twice, this case runs again with the current value
                    // passed as the previous one, and the bit is simply set again.
                    plot = (String) input.decodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, plot);
                    bitsDefined |= 1;
                    break;
                case 1:
                    movieImage = (String) input.decodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, movieImage);
                    bitsDefined |= 2;
                    break;
                case 2:
                    durationSecs = (String) input.decodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, durationSecs);
                    bitsDefined |= 4;
                    break;
                case 3:
                    airDate = (String) input.decodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, airDate);
                    bitsDefined |= 8;
                    break;
                case 4:
                    rating = (String) input.decodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, rating);
                    bitsDefined |= 16;
                    break;
                case -1:
                    hasParsingElement = false;
                    break;
                default:
                    throw new UnknownFieldException(elementIdx);
            }
        }
        // endStructure closes the structure that beginStructure opened, before the object is built
        // from the collected locals.
        input.endStructure(descriptor);
        return new XtreamEpisodeInfo(bitsDefined, plot, movieImage, durationSecs, airDate, rating);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
