/*
 * Encodes and decodes Programme as a five-element structure: channelId, title, description,
 * startUtcMillis, endUtcMillis, at indices 0 to 4. A single instance and descriptor are created in
 * the static block and shared by all calls. Decoding gathers values in locals and tracks arrivals
 * in a bitmask. It then passes both to the Programme constructor, which rejects the result unless
 * all five bits are set.
 */
package app.media3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class ProgrammeSerializer implements GeneratedSerializer {
    public static final ProgrammeSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order must follow the descriptor. Only description gets a nullable serializer,
        // matching the nullable field.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    static {
        ProgrammeSerializer programmeSerializer = new ProgrammeSerializer();
        instance = programmeSerializer;
        // 5 is the element count and has to match the addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.Programme", programmeSerializer, 5);
        generatedDescriptor.addElement("channelId", false);
        generatedDescriptor.addElement("title", false);
        // Registered as required like the rest, so a payload must carry description even when its
        // value is null.
        generatedDescriptor.addElement("description", false);
        generatedDescriptor.addElement("startUtcMillis", false);
        generatedDescriptor.addElement("endUtcMillis", false);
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
        Programme programme = (Programme) obj;
        Intrinsics.checkNotNullParameter(programme, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeStringElement(serialDescriptor, 0, programme.channelId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, programme.title);
        // description is the one element that may be null, so it uses the nullable encoding path
        // with the plain string serializer.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, programme.description);
        compositeEncoder.encodeLongElement(serialDescriptor, 3, programme.startUtcMillis);
        compositeEncoder.encodeLongElement(serialDescriptor, 4, programme.endUtcMillis);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int seen = 0;
        boolean decoding = true;
        String channelId = null;
        String title = null;
        String description = null;
        // Zero times are only placeholders. If the matching bit stays unset, the constructor
        // throws before any field is assigned.
        long startUtcMillis = 0;
        long endUtcMillis = 0;
        while (decoding) {
            // -1 ends the loop. Elements can arrive in any order, and each branch sets its own
            // bit, from 1 through 16, so all five together give 31.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                channelId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                title = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The earlier description value is passed along for the decoder to use. It is null
                // unless index 2 was seen before.
                description = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                seen |= 4;
            } else if (index == 3) {
                startUtcMillis = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    // No element exists past index 4, so any other index is rejected rather than
                    // skipped.
                    throw new UnknownFieldException(index);
                }
                endUtcMillis = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                seen |= 16;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The structure is closed before construction, and no check that end follows start is made
        // here.
        return new Programme(seen, channelId, title, description, startUtcMillis, endUtcMillis);
    }
}
