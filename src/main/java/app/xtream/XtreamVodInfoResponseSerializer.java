/*
 * Converts XtreamVodInfoResponse to and from a two-element structure, with XtreamVodInfoSerializer
 * handling "info" and XtreamVodMovieDataSerializer handling "movie_data". serialize() skips a null
 * element unless the format asks for defaults. deserialize() loops over incoming element indexes,
 * records each key seen in a bitmask and builds the response from that bitmask and the decoded
 * values.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The serializer for XtreamVodInfoResponse.
 */
public final class XtreamVodInfoResponseSerializer implements GeneratedSerializer {
    /**
     * The shared instance; it is declared before the static block, so the descriptor receives a
     * non-null serializer.
     */
    public static final XtreamVodInfoResponseSerializer INSTANCE = new XtreamVodInfoResponseSerializer();
    /**
     * Returned by getDescriptor(), and passed to every beginStructure, element and endStructure
     * call in this class.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element order fix the indexes used in childSerializers(), serialize(), deserialize(): "info" is 0
        // and "movie_data" is 1. Both are marked optional, so either key may be absent.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamVodInfoResponse", INSTANCE, 2);
        serialDescriptor.addElement("info", true);
        serialDescriptor.addElement("movie_data", true);
        descriptor = serialDescriptor;
    }

    /**
     * Both children are wrapped by getNullable, which matches the nullable encode and decode calls
     * used for indexes 0 and 1.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(XtreamVodInfoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(XtreamVodMovieDataSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamVodInfoResponse val = (XtreamVodInfoResponse) value;
        Intrinsics.checkNotNullParameter(val, "value");
        SerialDescriptor serialDescriptor = descriptor;
        
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        
        XtreamVodInfo info = val.info;
        XtreamVodMovieData movieData = val.movieData;

        // A null info is written only when shouldEncodeElementDefault returns true; any non-null
        // info is always written.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || info != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 0, XtreamVodInfoSerializer.INSTANCE, info);
        }
        // movieData follows the same rule at index 1, so a response with both fields null can
        // encode as an empty structure.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || movieData != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 1, XtreamVodMovieDataSerializer.INSTANCE, movieData);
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
        
        XtreamVodInfo info = null;
        XtreamVodMovieData movieData = null;
        // Value 1 records "info" and value 2 records "movie_data"; input with both keys ends with
        // bitMask0 equal to 3.
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            // Index -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    // Passing info as the previous value hands the element call whatever was
                    // decoded so far for index 0, which is null at first.
                    info = (XtreamVodInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, XtreamVodInfoSerializer.INSTANCE, info);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    movieData = (XtreamVodMovieData) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, XtreamVodMovieDataSerializer.INSTANCE, movieData);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        
        // endStructure closes the structure opened by beginStructure before the result is built.
        compositeDecoder.endStructure(serialDescriptor);
        // A key that never arrived leaves its local null and its bit clear.
        return new XtreamVodInfoResponse(bitMask0, info, movieData);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
