package app.xtream;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Deserializes either a JSON primitive or the first element of an array, when that is a primitive, as a string.
 * Returns an empty string if neither is available.
 */
public final class LooseFirstStringSerializer implements KSerializer {
    public static final LooseFirstStringSerializer INSTANCE = new LooseFirstStringSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("tech.jalnerex.tv.LooseFirstString", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        String val = (String) value;
        Intrinsics.checkNotNullParameter(val, "value");
        encoder.encodeString(val);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        if (jsonDecoder == null) {
            // Outside JSON decoding, the value is read with decoder.decodeString() without the lenient
            // handling below.
            return decoder.decodeString();
        }
        
        JsonElement element = jsonDecoder.decodeJsonElement();
        // The JsonNull check comes before the primitive branch, so such an element gives "" rather
        // than its content.
        if (element instanceof JsonNull) {
            return "";
        } else if (element instanceof JsonPrimitive) {
            return ((JsonPrimitive) element).getContent();
        } else if (element instanceof JsonArray) {
            // Only the first element is used. ["mp4","mkv"] gives "mp4". An empty array, or one
            // starting with an object or array, gives "".
            JsonElement first = (JsonElement) CollectionsKt.firstOrNull((List) element);
            String firstString = "";
            if (first != null) {
                JsonPrimitive primitive = first instanceof JsonPrimitive ? (JsonPrimitive) first : null;
                if (primitive != null) {
                    firstString = primitive.getContent();
                }
            }
            return firstString;
        } else {
            return "";
        }
    }
}
