/*
 * Converts XtreamVodInfo values to and from a structured encoding as twelve optional elements,
 * which a static descriptor defines once. One index per element links the descriptor entry, the
 * childSerializers slot, the encode call, the decode case and the presence bit that
 * XtreamVodInfo's constructor checks. Changing the order in any one place without the others would
 * shift values into the wrong fields. Serialize writes only elements that differ from "" unless
 * the encoder asks for defaults. Deserialize loops over whatever indices the decoder reports,
 * builds a bit mask of those seen, and lets the constructor turn every unseen field into "".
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

public final class XtreamVodInfoSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE must stay declared before the static block, because the block hands it to the
     * descriptor, and it would still be null if declared later.
     */
    public static final XtreamVodInfoSerializer INSTANCE = new XtreamVodInfoSerializer();

    static {
        // Twelve elements, which must equal the number of addElement calls. Each true marks an
        // element optional, so any subset of keys may appear.
        PluginGeneratedSerialDescriptor propertyFor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamVodInfo", INSTANCE, 12);
        propertyFor.addElement("description", true);
        propertyFor.addElement("plot", true);
        propertyFor.addElement("actors", true);
        propertyFor.addElement("cast", true);
        propertyFor.addElement("director", true);
        propertyFor.addElement("genre", true);
        // The serial name is all lower case, releasedate, while the field is releaseDate. Decoding
        // matches on this key.
        propertyFor.addElement("releasedate", true);
        propertyFor.addElement("duration_secs", true);
        propertyFor.addElement("backdrop_path", true);
        propertyFor.addElement("movie_image", true);
        propertyFor.addElement("cover_big", true);
        propertyFor.addElement("rating", true);
        descriptor = propertyFor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i must match the serializer used for element i in serialize and deserialize. Slot
        // 8, backdrop_path, is the only one that differs.
        KSerializer[] serializers = new KSerializer[12];
        KSerializer looseString = LooseStringSerializer.INSTANCE;
        serializers[0] = looseString;
        serializers[1] = looseString;
        serializers[2] = looseString;
        serializers[3] = looseString;
        serializers[4] = looseString;
        serializers[5] = looseString;
        serializers[6] = looseString;
        serializers[7] = looseString;
        serializers[8] = LooseFirstStringSerializer.INSTANCE;
        serializers[9] = looseString;
        serializers[10] = looseString;
        serializers[11] = looseString;
        return serializers;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Any other type fails the cast, and checkNotNullParameter rejects null before any field
        // is read.
        XtreamVodInfo xtreamVodInfo = (XtreamVodInfo) value;
        Intrinsics.checkNotNullParameter(xtreamVodInfo, "value");
        String rating = xtreamVodInfo.rating;
        String coverBig = xtreamVodInfo.coverBig;
        String movieImage = xtreamVodInfo.movieImage;
        String backdropPath = xtreamVodInfo.backdropPath;
        String durationSecs = xtreamVodInfo.durationSecs;
        String releaseDate = xtreamVodInfo.releaseDate;
        String genre = xtreamVodInfo.genre;
        String director = xtreamVodInfo.director;
        String cast = xtreamVodInfo.cast;
        String actors = xtreamVodInfo.actors;
        String plot = xtreamVodInfo.plot;
        String description = xtreamVodInfo.description;
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order 0 to 11, independent of the order the fields were
        // copied out above.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Fields still holding their default "" are skipped unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(description, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, description);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(plot, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, plot);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(actors, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, actors);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(cast, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 3, LooseStringSerializer.INSTANCE, cast);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(director, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 4, LooseStringSerializer.INSTANCE, director);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(genre, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 5, LooseStringSerializer.INSTANCE, genre);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(releaseDate, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 6, LooseStringSerializer.INSTANCE, releaseDate);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(durationSecs, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 7, LooseStringSerializer.INSTANCE, durationSecs);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(backdropPath, "")) {
            // backdrop_path is written with LooseFirstStringSerializer, matching slot 8 and its
            // decode case.
            beginStructure.encodeSerializableElement(serialDescriptor, 8, LooseFirstStringSerializer.INSTANCE, backdropPath);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(movieImage, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 9, LooseStringSerializer.INSTANCE, movieImage);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10) || !Intrinsics.areEqual(coverBig, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 10, LooseStringSerializer.INSTANCE, coverBig);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 11) || !Intrinsics.areEqual(rating, "")) {
            beginStructure.encodeSerializableElement(serialDescriptor, 11, LooseStringSerializer.INSTANCE, rating);
        }
        // Closes the structure opened by beginStructure, and must follow the last element write.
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
        // Each local stays null unless its element is decoded. The constructor ignores those nulls
        // because their bits stay clear.
        String description = null;
        String plot = null;
        String actors = null;
        String cast = null;
        String director = null;
        String genre = null;
        String releaseDate = null;
        String durationSecs = null;
        String backdropPath = null;
        String movieImage = null;
        String coverBig = null;
        String rating = null;
        boolean reading = true;
        // Each bit records that the element with that index was read.
        int seen = 0;
        while (reading) {
            // Indices arrive in input order rather than descriptor order, so the loop runs until
            // DECODE_DONE instead of a fixed twelve times.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                default:
                    // Any index other than DECODE_DONE and 0 to 11 throws UnknownFieldException
                    // and abandons the whole object.
                    throw new UnknownFieldException(decodeElementIndex);
                case CompositeDecoder.DECODE_DONE:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back as the previous value. A repeated key is
                    // decoded again, and its bit is set again without harm.
                    description = (String) beginStructure.decodeSerializableElement(serialDescriptor, 0, LooseStringSerializer.INSTANCE, description);
                    seen |= 1;
                    break;
                case 1:
                    plot = (String) beginStructure.decodeSerializableElement(serialDescriptor, 1, LooseStringSerializer.INSTANCE, plot);
                    seen |= 2;
                    break;
                case 2:
                    actors = (String) beginStructure.decodeSerializableElement(serialDescriptor, 2, LooseStringSerializer.INSTANCE, actors);
                    seen |= 4;
                    break;
                case 3:
                    cast = (String) beginStructure.decodeSerializableElement(serialDescriptor, 3, LooseStringSerializer.INSTANCE, cast);
                    seen |= 8;
                    break;
                case 4:
                    director = (String) beginStructure.decodeSerializableElement(serialDescriptor, 4, LooseStringSerializer.INSTANCE, director);
                    seen |= 16;
                    break;
                case 5:
                    genre = (String) beginStructure.decodeSerializableElement(serialDescriptor, 5, LooseStringSerializer.INSTANCE, genre);
                    seen |= 32;
                    break;
                case 6:
                    releaseDate = (String) beginStructure.decodeSerializableElement(serialDescriptor, 6, LooseStringSerializer.INSTANCE, releaseDate);
                    seen |= 64;
                    break;
                case 7:
                    durationSecs = (String) beginStructure.decodeSerializableElement(serialDescriptor, 7, LooseStringSerializer.INSTANCE, durationSecs);
                    seen |= 128;
                    break;
                case 8:
                    // Bit 256 matches index 8 here, while the same backdrop_path key sits at index
                    // 7 and bit 128 in XtreamSeriesInfoSerializer.
                    backdropPath = (String) beginStructure.decodeSerializableElement(serialDescriptor, 8, LooseFirstStringSerializer.INSTANCE, backdropPath);
                    seen |= 256;
                    break;
                case 9:
                    movieImage = (String) beginStructure.decodeSerializableElement(serialDescriptor, 9, LooseStringSerializer.INSTANCE, movieImage);
                    seen |= 512;
                    break;
                case 10:
                    coverBig = (String) beginStructure.decodeSerializableElement(serialDescriptor, 10, LooseStringSerializer.INSTANCE, coverBig);
                    seen |= 1024;
                    break;
                case 11:
                    rating = (String) beginStructure.decodeSerializableElement(serialDescriptor, 11, LooseStringSerializer.INSTANCE, rating);
                    seen |= 2048;
                    break;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If the input carries description, duration_secs and rating, seen = 1 | 128 | 2048 =
        // 2177. The constructor keeps those three values and sets the other nine fields to "".
        return new XtreamVodInfo(seen, description, plot, actors, cast, director, genre, releaseDate, durationSecs, backdropPath, movieImage, coverBig, rating);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the GeneratedSerializer default implementation rather than listing
        // type-argument serializers.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
