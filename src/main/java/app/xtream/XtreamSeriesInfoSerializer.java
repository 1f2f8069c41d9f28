/*
 * Converts XtreamSeriesInfo values to and from a structured encoding as ten optional elements,
 * which a static descriptor defines once. The element index ties the parts together: descriptor
 * order, childSerializers slots, encode calls, decode switch cases and the presence bit each
 * decoded element sets must all agree. Serializing skips elements that still hold "" unless the
 * encoder asks for defaults. Deserializing accepts elements in whatever order the decoder reports
 * them and passes the bit mask plus the raw values to the XtreamSeriesInfo constructor. Index 7,
 * backdrop_path, goes through LooseFirstStringSerializer, and every other element goes through
 * LooseStringSerializer.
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

public final class XtreamSeriesInfoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE must stay declared before the static block, which passes it to the descriptor.
     * Declared after the block, it would still be null when the descriptor is built.
     */
    public static final XtreamSeriesInfoSerializer INSTANCE = new XtreamSeriesInfoSerializer();

    static {
        // The element count of 10 must equal the number of addElement calls below. Each true marks
        // an element optional, so a missing key is not an error.
        PluginGeneratedSerialDescriptor propertyFor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamSeriesInfo", INSTANCE, 10);
        propertyFor.addElement("name", true);
        propertyFor.addElement("plot", true);
        propertyFor.addElement("cast", true);
        propertyFor.addElement("director", true);
        propertyFor.addElement("genre", true);
        propertyFor.addElement("releaseDate", true);
        // releaseDate and release_date are separate elements at indices 5 and 6, each with its own
        // field and presence bit.
        propertyFor.addElement("release_date", true);
        propertyFor.addElement("backdrop_path", true);
        propertyFor.addElement("cover", true);
        propertyFor.addElement("rating_5based", true);
        descriptor = propertyFor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i must be the same serializer that serialize and deserialize use for element i, and
        // only slot 7 differs.
        KSerializer[] serializers = new KSerializer[10];
        KSerializer looseString = LooseStringSerializer.INSTANCE;
        serializers[0] = looseString;
        serializers[1] = looseString;
        serializers[2] = looseString;
        serializers[3] = looseString;
        serializers[4] = looseString;
        serializers[5] = looseString;
        serializers[6] = looseString;
        serializers[7] = LooseFirstStringSerializer.INSTANCE;
        serializers[8] = looseString;
        serializers[9] = looseString;
        return serializers;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any other type fails the cast, and checkNotNullParameter rejects null before any field
        // is read.
        XtreamSeriesInfo xtreamSeriesInfo = (XtreamSeriesInfo) value;
        Intrinsics.checkNotNullParameter(xtreamSeriesInfo, "value");
        String ratingFiveBased = xtreamSeriesInfo.rating5Based;
        String cover = xtreamSeriesInfo.cover;
        String backdropPath = xtreamSeriesInfo.backdropPath;
        String releaseDateAlt = xtreamSeriesInfo.releaseDateText;
        String releaseDate = xtreamSeriesInfo.releaseDate;
        String genre = xtreamSeriesInfo.genre;
        String director = xtreamSeriesInfo.director;
        String cast = xtreamSeriesInfo.cast;
        String plot = xtreamSeriesInfo.plot;
        String name = xtreamSeriesInfo.name;
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order 0 to 9, whatever order the fields were copied out
        // above.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default "" are skipped unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(name, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, name);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(plot, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, plot);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(cast, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, cast);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(director, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, LooseStringSerializer.INSTANCE, director);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(genre, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 4, LooseStringSerializer.INSTANCE, genre);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(releaseDate, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 5, LooseStringSerializer.INSTANCE, releaseDate);
        }
        // release_date is checked and written on its own, so an object can carry both date keys,
        // one of them, or neither.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(releaseDateAlt, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 6, LooseStringSerializer.INSTANCE, releaseDateAlt);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(backdropPath, "")) {
            // backdrop_path uses LooseFirstStringSerializer here, matching slot 7 and the decode
            // case, so that element goes through the same serializer both ways.
            beginStructure.encodeSerializableElement(serialDescriptor, 7, LooseFirstStringSerializer.INSTANCE, backdropPath);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(cover, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 8, LooseStringSerializer.INSTANCE, cover);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(ratingFiveBased, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 9, LooseStringSerializer.INSTANCE, ratingFiveBased);
        }
        // Closes the structure opened by beginStructure, and must come after the last element
        // write.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Locals start as null and stay null for any element the decoder never reports. The mask
        // passed along with them records which ones were read.
        String name = null;
        String plot = null;
        String cast = null;
        String director = null;
        String genre = null;
        String releaseDate = null;
        String releaseDateAlt = null;
        String backdropPath = null;
        String cover = null;
        String ratingFiveBased = null;
        // Each bit records that the element with that index was read.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // The decoder reports indices in input order rather than descriptor order, so the loop
            // runs until DECODE_DONE instead of a fixed ten times.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                default:
                    // Any index other than DECODE_DONE and 0 to 9 throws UnknownFieldException and
                    // abandons the whole object.
                    throw new UnknownFieldException(decodeElementIndex);
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back in as the previous value. A repeated key is
                    // therefore decoded again, and its bit is set again without harm.
                    name = (String) beginStructure.decodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, name);
                    seen |= 1;
                    break;
                case 1:
                    plot = (String) beginStructure.decodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, plot);
                    seen |= 2;
                    break;
                case 2:
                    cast = (String) beginStructure.decodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, cast);
                    seen |= 4;
                    break;
                case 3:
                    director = (String) beginStructure.decodeSerializableElement(serialDescriptor, 3, LooseStringSerializer.INSTANCE, director);
                    seen |= 8;
                    break;
                case 4:
                    genre = (String) beginStructure.decodeSerializableElement(serialDescriptor, 4, LooseStringSerializer.INSTANCE, genre);
                    seen |= 16;
                    break;
                case 5:
                    releaseDate = (String) beginStructure.decodeSerializableElement(serialDescriptor, 5, LooseStringSerializer.INSTANCE, releaseDate);
                    seen |= 32;
                    break;
                case 6:
                    releaseDateAlt = (String) beginStructure.decodeSerializableElement(serialDescriptor, 6, LooseStringSerializer.INSTANCE, releaseDateAlt);
                    seen |= 64;
                    break;
                case 7:
                    backdropPath = (String) beginStructure.decodeSerializableElement(serialDescriptor, 7, LooseFirstStringSerializer.INSTANCE, backdropPath);
                    // Each element's bit is 1 shifted left by its index, so backdrop_path at index
                    // 7 sets 128.
                    seen |= 128;
                    break;
                case 8:
                    cover = (String) beginStructure.decodeSerializableElement(serialDescriptor, 8, LooseStringSerializer.INSTANCE, cover);
                    seen |= 256;
                    break;
                case 9:
                    ratingFiveBased = (String) beginStructure.decodeSerializableElement(serialDescriptor, 9, LooseStringSerializer.INSTANCE, ratingFiveBased);
                    seen |= 512;
                    break;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For input holding only name and cover, seen = 1 | 256 = 257, and the other eight values
        // arrive here as null.
        return new XtreamSeriesInfo(seen, name, plot, cast, director, genre, releaseDate, releaseDateAlt, backdropPath, cover, ratingFiveBased);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the GeneratedSerializer default implementation rather than listing
        // type-argument serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
