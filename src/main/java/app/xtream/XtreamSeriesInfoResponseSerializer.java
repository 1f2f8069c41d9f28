package app.xtream;

import java.util.Map;
import kotlin.collections.MapsKt;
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
 * The serializer for XtreamSeriesInfoResponse.
 */
public final class XtreamSeriesInfoResponseSerializer implements GeneratedSerializer {
    public static final XtreamSeriesInfoResponseSerializer INSTANCE = new XtreamSeriesInfoResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // "info" is index 0 and "episodes" is index 1, and both are optional. childSerializers(),
        // serialize() and deserialize() rely on this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamSeriesInfoResponse", INSTANCE, 2);
        serialDescriptor.addElement("info", true);
        serialDescriptor.addElement("episodes", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // info is wrapped by getNullable while episodes uses SeriesEpisodesMapSerializer as is.
        // serialize() and deserialize() keep the same split: nullable calls for index 0, plain for 1.
        KSerializer nullable = BuiltinSerializersKt.getNullable(XtreamSeriesInfoSerializer.INSTANCE);
        SeriesEpisodesMapSerializer serializer = SeriesEpisodesMapSerializer.INSTANCE;
        return new KSerializer[]{nullable, serializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamSeriesInfoResponse val = (XtreamSeriesInfoResponse) value;
        Intrinsics.checkNotNullParameter(val, "value");
        SerialDescriptor serialDescriptor = descriptor;
        
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        
        XtreamSeriesInfo info = val.info;
        Map episodes = val.episodes;

        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || info != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 0, XtreamSeriesInfoSerializer.INSTANCE, info);
        }
        // episodes is written only when it differs from MapsKt.emptyMap(), the value the constructor
        // assigns when bit 2 is clear. A default map therefore round-trips as an absent key.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(episodes, MapsKt.emptyMap())) {
            structureEncoder.encodeSerializableElement(serialDescriptor, 1, SeriesEpisodesMapSerializer.INSTANCE, episodes);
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
        
        XtreamSeriesInfo info = null;
        Map episodes = null;
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    info = (XtreamSeriesInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, XtreamSeriesInfoSerializer.INSTANCE, info);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    // SeriesEpisodesMapSerializer turns a non-object value into MapsKt.emptyMap() instead
                    // of throwing.
                    episodes = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, SeriesEpisodesMapSerializer.INSTANCE, episodes);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        
        compositeDecoder.endStructure(serialDescriptor);
        // A missing "episodes" key leaves bit 2 clear, and the constructor then replaces the null
        // local with MapsKt.emptyMap().
        return new XtreamSeriesInfoResponse(bitMask0, info, episodes);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
