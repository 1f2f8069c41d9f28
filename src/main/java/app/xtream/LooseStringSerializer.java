package app.xtream;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Serializes/deserializes a String leniently.
 * A JSON primitive decodes to its content; a JSON null or any non-primitive decodes to an empty string.
 */
public final class LooseStringSerializer implements KSerializer {
    public static final LooseStringSerializer INSTANCE = new LooseStringSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("tech.jalnerex.tv.LooseString", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object value) {
        String val = (String) value;
        Intrinsics.checkNotNullParameter(val, "value");
        // Encoding always writes the plain string. The leniency applies only when decoding.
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
            return decoder.decodeString();
        }
        
        JsonElement element = jsonDecoder.decodeJsonElement();
        // Only a JsonPrimitive element that is not a JsonNull yields content. An object or array gives ""
        // instead of an error, and a numeric id such as 42 reads as "42".
        if (element instanceof JsonNull || !(element instanceof JsonPrimitive)) {
            return "";
        }
        return ((JsonPrimitive) element).getContent();
    }
}
