/*
 * Converts a SeriesCategory to and from a two-string structure for kotlinx.serialization. The
 * single shared INSTANCE owns the descriptor built in the static block, and serialize and
 * deserialize both address elements by the descriptor's indices. Decoding accepts elements in any
 * order the decoder reports them and records which arrived in a bit mask passed to the
 * SeriesCategory constructor.
 */
package app.media3;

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
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for SeriesCategory with two required string elements: id at index 0 and name at index
 * 1.
 */
public final class SeriesCategorySerializer implements GeneratedSerializer {
    public static final SeriesCategorySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer serves both elements, listed in element-index order: id, then name.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    static {
        // The instance must exist before the descriptor, because the descriptor is built with a
        // reference to it.
        SeriesCategorySerializer seriesCategorySerializer = new SeriesCategorySerializer();
        INSTANCE = seriesCategorySerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.SeriesCategory", seriesCategorySerializer, 2);
        // The false argument marks the element as not optional; id and name are added in this
        // order, which fixes their indices at 0 and 1.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        descriptor = generatedDescriptor;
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
    public final void serialize(Encoder encoder, Object obj) {
        SeriesCategory seriesCategory = (SeriesCategory) obj;
        // A null value is rejected here, before any structure is begun on the encoder.
        Intrinsics.checkNotNullParameter(seriesCategory, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, seriesCategory.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, seriesCategory.name);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bit 1 records id and bit 2 records name; input carrying only an id leaves seen at 1.
        int seen = 0;

        String id = null;
        String name = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 stops decoding with an exception.
                    throw new UnknownFieldException(index);
                }
                name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Fields missing from the input are still null here and reach the constructor alongside
        // the mask.
        return new SeriesCategory(seen, id, name);
    }
}
