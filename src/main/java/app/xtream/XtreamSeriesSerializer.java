/*
 * Encodes and decodes XtreamSeries as a structure of eight optional elements: seven strings
 * handled by LooseStringSerializer and the category_ids list, whose serializer comes from the lazy
 * slot 7 of XtreamSeries.childSerializers. Class initialization creates INSTANCE and the
 * descriptor, whose element order defines the indices shared by childSerializers, serialize and
 * deserialize. serialize omits elements still at their default ("" or an empty list) unless the
 * encoder requests defaults. deserialize marks each index it sees as a bit and hands the mask to
 * the XtreamSeries constructor.
 */
package app.xtream;

import java.util.List;
import kotlin.collections.CollectionsKt;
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

public final class XtreamSeriesSerializer implements GeneratedSerializer {
    public static final XtreamSeriesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        XtreamSeriesSerializer serializer = new XtreamSeriesSerializer();
        INSTANCE = serializer;
        // Eight elements, indexed 0 to 7 in addElement order. Index n maps to bit 1 << n in
        // deserialize, so category_ids at index 7 is bit 128. Adding an element means raising this
        // count and extending every index-based list and switch below.
        PluginGeneratedSerialDescriptor tempDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamSeries", serializer, 8);
        tempDescriptor.addElement("num", true);
        tempDescriptor.addElement("name", true);
        tempDescriptor.addElement("series_id", true);
        tempDescriptor.addElement("cover", true);
        tempDescriptor.addElement("rating_5based", true);
        tempDescriptor.addElement("last_modified", true);
        tempDescriptor.addElement("category_id", true);
        tempDescriptor.addElement("category_ids", true);
        descriptor = tempDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot 7 is the Lazy stored in XtreamSeries.childSerializers. Calling getValue() creates
        // its serializer on first use and returns that same value afterwards.
        return new KSerializer[]{
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            (KSerializer) XtreamSeries.childSerializers[7].getValue()
        };
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        XtreamSeries self = (XtreamSeries) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        
        // Every string element follows the same rule: it is written when the encoder wants
        // defaults or when the value differs from "".
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(self.num, "")) {
            output.encodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, self.num);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(self.name, "")) {
            output.encodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, self.name);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(self.seriesId, "")) {
            output.encodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, self.seriesId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(self.cover, "")) {
            output.encodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, self.cover);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(self.ratingFiveBased, "")) {
            output.encodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, self.ratingFiveBased);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(self.lastModified, "")) {
            output.encodeNullableSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, self.lastModified);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(self.categoryId, "")) {
            output.encodeNullableSerializableElement(descriptor, 6, LooseStringSerializer.INSTANCE, self.categoryId);
        }
        // The list default is compared against CollectionsKt.emptyList(). Lists compare by
        // content, so any empty list counts as the default and is also omitted when defaults are
        // not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(self.categoryIds, CollectionsKt.emptyList())) {
            // Uses the same lazy slot-7 serializer as childSerializers and deserialize, so all
            // three agree on how category_ids is written and read.
            output.encodeNullableSerializableElement(descriptor, 7, (KSerializer) XtreamSeries.childSerializers[7].getValue(), self.categoryIds);
        }
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Each case below ORs in 1 << index. For example, input holding only name and category_ids
        // ends with bitsDefined = 2 | 128 = 130, which the XtreamSeries constructor receives
        // together with the six still-null string locals.
        int bitsDefined = 0;
        boolean hasParsingElement = true;
        String num = null;
        String name = null;
        String seriesId = null;
        String cover = null;
        String ratingFiveBased = null;
        String lastModified = null;
        String categoryId = null;
        List categoryIds = null;

        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        
        while (hasParsingElement) {
            // A value of -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0
            // to 7 throws UnknownFieldException.
            int elementIdx = input.decodeElementIndex(descriptor);
            switch (elementIdx) {
                case 0:
                    num = (String) input.decodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, num);
                    bitsDefined |= 1;
                    break;
                case 1:
                    name = (String) input.decodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, name);
                    bitsDefined |= 2;
                    break;
                case 2:
                    seriesId = (String) input.decodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, seriesId);
                    bitsDefined |= 4;
                    break;
                case 3:
                    cover = (String) input.decodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, cover);
                    bitsDefined |= 8;
                    break;
                case 4:
                    ratingFiveBased = (String) input.decodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, ratingFiveBased);
                    bitsDefined |= 16;
                    break;
                case 5:
                    lastModified = (String) input.decodeNullableSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, lastModified);
                    bitsDefined |= 32;
                    break;
                case 6:
                    categoryId = (String) input.decodeNullableSerializableElement(descriptor, 6, LooseStringSerializer.INSTANCE, categoryId);
                    bitsDefined |= 64;
                    break;
                case 7:
                    categoryIds = (List) input.decodeNullableSerializableElement(descriptor, 7, (KSerializer) XtreamSeries.childSerializers[7].getValue(), categoryIds);
                    bitsDefined |= 128;
                    break;
                case -1:
                    hasParsingElement = false;
                    break;
                default:
                    throw new UnknownFieldException(elementIdx);
            }
        }
        input.endStructure(descriptor);
        // Locals for elements that were never seen are still null here, and only the cleared bits
        // of bitsDefined mark them as absent.
        return new XtreamSeries(bitsDefined, num, name, seriesId, cover, ratingFiveBased, lastModified, categoryId, categoryIds);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the library's default implementation of this interface method.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
