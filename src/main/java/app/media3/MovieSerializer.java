/*
 * Encodes and decodes Movie as a nine-element structure whose indices run id, name, posterUrl,
 * categoryIds, containerExtension, directSource, rating, addedUtcSeconds, isAdult. The descriptor,
 * childSerializers, serialize and deserialize must all use this order. Each of them reads the
 * categoryIds list serializer from slot 3 of Movie.childSerializers. Decoding collects values in
 * locals and sets one bit per arrived element, then hands both to the Movie constructor, which
 * enforces the all-present rule.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class MovieSerializer implements GeneratedSerializer {
    public static final MovieSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = Movie.childSerializers;
        // posterUrl and directSource get nullable string serializers because they may be null. The
        // list serializer is resolved through the Lazy, so the first call creates it.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) lazySerializers[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), FloatSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    static {
        MovieSerializer movieSerializer = new MovieSerializer();
        instance = movieSerializer;
        // The trailing 9 is the element count and must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.Movie", movieSerializer, 9);
        // Every element is registered as non-optional, so a payload missing any of them fails
        // decoding. This includes posterUrl and directSource, which must be present even when
        // their value is null.
        generatedDescriptor.addElement("id", false);
        generatedDescriptor.addElement("name", false);
        generatedDescriptor.addElement("posterUrl", false);
        generatedDescriptor.addElement("categoryIds", false);
        generatedDescriptor.addElement("containerExtension", false);
        generatedDescriptor.addElement("directSource", false);
        generatedDescriptor.addElement("rating", false);
        generatedDescriptor.addElement("addedUtcSeconds", false);
        generatedDescriptor.addElement("isAdult", false);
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
        Movie movie = (Movie) obj;
        Intrinsics.checkNotNullParameter(movie, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Movie.childSerializers;
        compositeEncoder.encodeStringElement(serialDescriptor, 0, movie.id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, movie.name);
        // Nullable elements use encodeNullableSerializableElement, which accepts a null value.
        // encodeStringElement is kept for the non-null id, name and containerExtension.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, movie.posterUrl);
        // The list serializer is taken from the same Lazy slot that childSerializers and
        // deserialize use, so all three stay consistent.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), movie.categoryIds);
        compositeEncoder.encodeStringElement(serialDescriptor, 4, movie.containerExtension);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, movie.directSource);
        compositeEncoder.encodeFloatElement(serialDescriptor, 6, movie.rating);
        compositeEncoder.encodeLongElement(serialDescriptor, 7, movie.addedUtcSeconds);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 8, movie.isAdult);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = Movie.childSerializers;
        // Locals start at null, false or zero. A default would only reach Movie if its bit is
        // unset, and in that case the constructor throws before assigning anything.
        String directSource = null;
        int seen = 0;
        boolean isAdult = false;
        String id = null;
        String name = null;
        String posterUrl = null;
        List categoryIds = null;
        String containerExtension = null;
        float rating = 0.0F;
        long addedUtcSeconds = 0L;
        boolean decoding = true;
        while (decoding) {
            // decodeElementIndex returns -1 at the end of the structure and may report elements in
            // any order. A repeated index overwrites the earlier value and sets the same bit
            // again.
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
                    // The current posterUrl is passed as the previous value for the decoder to
                    // use. It is null unless this element already appeared.
                    posterUrl = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, posterUrl);
                    seen |= 4;
                    continue;
                case 3:
                    // Example: with every element present, the bits 1+2+4+…+256 add up to 511, the
                    // mask the constructor requires. This case adds 8.
                    categoryIds = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (KSerializer) lazySerializers[3].getValue(), categoryIds);
                    seen |= 8;
                    continue;
                case 4:
                    containerExtension = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seen |= 16;
                    continue;
                case 5:
                    directSource = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, directSource);
                    seen |= 32;
                    continue;
                case 6:
                    rating = compositeDecoder.decodeFloatElement(serialDescriptor, 6);
                    seen |= 64;
                    continue;
                case 7:
                    addedUtcSeconds = compositeDecoder.decodeLongElement(serialDescriptor, 7);
                    seen |= 128;
                    continue;
                case 8:
                    isAdult = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                    seen |= 256;
                    continue;
                default:
                    // Indices outside 0–8 have no field here, so decoding ends with
                    // UnknownFieldException instead of skipping them.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // endStructure runs before construction. The constructor then checks seen against 511 and
        // throws for any missing element.
        return new Movie(seen, id, name, posterUrl, categoryIds, containerExtension, directSource, rating, addedUtcSeconds, isAdult);
    }
}
