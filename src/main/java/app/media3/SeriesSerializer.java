/*
 * Writes and reads Series through the kotlinx.serialization encoder and decoder API, in the
 * element order id, name, posterUrl, rating, categoryIds, lastModifiedUtcSeconds. One instance and
 * one descriptor are built in the static block and shared by all calls. Decoding fills locals and
 * marks each arrived element in a bitmask, then hands the values and the mask to the Series
 * constructor.
 */
package app.media3;

import kotlin.Lazy;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for Series under a six-element Series descriptor. Indices must match across the
 * descriptor, childSerializers, serialize and deserialize.
 */
public final class SeriesSerializer implements GeneratedSerializer {
    public static final SeriesSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = Series.childSerializers;
        // Here categoryIds sits at index 4, so the list serializer is taken from
        // Series.childSerializers[4] rather than the slot Movie uses.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), FloatSerializer.INSTANCE, (KSerializer) lazySerializers[4].getValue(), LongSerializer.INSTANCE};
    }

    static {
        SeriesSerializer seriesSerializer = new SeriesSerializer();
        instance = seriesSerializer;
        // 6 is the element count and must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.Series", seriesSerializer, 6);
        // All six elements are registered as non-optional, including the nullable posterUrl.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("posterUrl", false);
        generatedDescriptor.addElement("rating", false);
        generatedDescriptor.addElement("categoryIds", false);
        generatedDescriptor.addElement("lastModifiedUtcSeconds", false);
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
        Series listItem = (Series) obj;
        Intrinsics.checkNotNullParameter(listItem, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Series.childSerializers;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, listItem.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, listItem.name);
        // posterUrl is the one element that may be null, so it takes the nullable path. rating
        // comes before categoryIds here, unlike in Movie.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, listItem.posterUrl);
        compositeEncoder.encodeFloatElement(serialDescriptor, 3, listItem.rating);
        // The list serializer comes from the Lazy in the slot named above and is created on first
        // use.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), listItem.categoryIds);
        compositeEncoder.encodeLongElement(serialDescriptor, 5, listItem.lastModifiedUtcSeconds);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Series.childSerializers;
        int seen = 0;
        // Defaults stay only when their element never arrives, and the seen mask passed on records
        // which elements did.
        String id = null;
        String name = null;
        String posterUrl = null;
        List categoryIds = null;
        float rating = 0.0F;
        long lastModifiedUtcSeconds = 0L;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop. Elements may arrive in any order, and a repeated index overwrites
            // the earlier value.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    // The previous posterUrl is passed as the old value for the decoder. It is
                    // null unless index 2 already came.
                    posterUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, posterUrl);
                    seen |= 4;
                    continue;
                case 3:
                    rating = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                    seen |= 8;
                    continue;
                case 4:
                    // Bits run 1, 2, 4, 8, 16 and 32 for indices 0 to 5, so a complete payload
                    // yields seen = 63.
                    categoryIds = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), categoryIds);
                    seen |= 16;
                    continue;
                case 5:
                    lastModifiedUtcSeconds = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    seen |= 32;
                    continue;
                default:
                    // Indices beyond 5 have no field, so decoding stops with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // endStructure is called before building the object so the decoder finishes the structure
        // first.
        return new Series(seen, id, name, posterUrl, rating, categoryIds, lastModifiedUtcSeconds);
    }
}
