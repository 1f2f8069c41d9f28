/*
 * Wraps the serializer from XtreamEpisodeInfo.Companion and reuses its descriptor. Encoding goes
 * straight to that serializer. Decoding accepts only a JSON object and returns a new empty
 * XtreamEpisodeInfo for anything else or for a non-JSON decoder.
 */
package app.xtream;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The serializer for XtreamEpisodeInfo; anything other than a JSON object decodes to an empty instance.
 */
public final class XtreamWrapperSerializer implements KSerializer {
    public static final XtreamWrapperSerializer INSTANCE = new XtreamWrapperSerializer();
    /**
     * Fetched once in the static block and used for both encoding and JSON-object decoding.
     */
    public static final KSerializer delegateSerializer;
    public static final SerialDescriptor descriptor;

    static {
        delegateSerializer = XtreamEpisodeInfo.Companion.serializer();
        // Sharing the delegate's descriptor makes this wrapper describe itself exactly as
        // XtreamEpisodeInfo's own serializer does.
        descriptor = delegateSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamEpisodeInfo val = (XtreamEpisodeInfo) value;
        Intrinsics.checkNotNullParameter(val, "value");
        // Encoding has no fallback: the value is handed to the delegate unchanged.
        delegateSerializer.serialize(encoder, val);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // This branch reads nothing from the decoder; it returns an empty instance without
            // consuming the input value.
            return new XtreamEpisodeInfo();
        }
        
        JsonElement element = jsonDecoder.decodeJsonElement();
        if (element instanceof JsonObject) {
            // The element is read once and then passed to the delegate through jsonDecoder.getJson().
            // Any other element kind yields an empty instance.
            return (XtreamEpisodeInfo) jsonDecoder.getJson().decodeFromJsonElement(delegateSerializer, element);
        } else {
            return new XtreamEpisodeInfo();
        }
    }
}
