package app.xtream;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The serializer for the `episodes` map in `XtreamSeriesInfoResponse`; anything other than a JSON object
 * decodes to an empty map.
 */
public final class SeriesEpisodesMapSerializer implements KSerializer {
    public static final SeriesEpisodesMapSerializer INSTANCE = new SeriesEpisodesMapSerializer();
    public static final KSerializer mapSerializer;
    public static final SerialDescriptor descriptor;

    static {
        // The episode serializer is wrapped twice through BuiltinSerializersKt before use, and the descriptor
        // comes from the resulting mapSerializer.
        StringSerializer primitiveSerializers = StringSerializer.INSTANCE;
        KSerializer serializer = BuiltinSerializersKt.ListSerializer(XtreamEpisode.Companion.serializer());
        mapSerializer = BuiltinSerializersKt.MapSerializer(primitiveSerializers, serializer);
        descriptor = mapSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Map val = (Map) value;
        Intrinsics.checkNotNullParameter(val, "value");
        mapSerializer.serialize(encoder, val);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // map stays null for a non-JSON decoder or a non-object element. Either case ends in
        // MapsKt.emptyMap().
        Map map = null;
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder != null) {
            JsonElement element = jsonDecoder.decodeJsonElement();
            if (element instanceof JsonObject) {
                map = (Map) jsonDecoder.getJson().decodeFromJsonElement(mapSerializer, element);
            }
        }
        
        // MapsKt.emptyMap() is the same value XtreamSeriesInfoResponse uses as its default and skips when
        // encoding.
        return map == null ? MapsKt.emptyMap() : map;
    }
}
