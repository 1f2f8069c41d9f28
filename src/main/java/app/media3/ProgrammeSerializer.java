package app.media3;

import q9.KSerializer;
import q9.UnknownFieldException;
import s9.SerialDescriptor;
import app.serial.decode.CompositeDecoder;
import app.serial.decode.Decoder;
import u9.GeneratedSerializer;
import u9.LongSerializer;
import u9.PluginGeneratedSerialDescriptor;
import u9.StringSerializer;
import w8.Intrinsics;

/**
 * Serializer for Programme with five elements. Descriptor order, childSerializers and the branches
 * below must keep the same indices.
 */
public final class ProgrammeSerializer implements GeneratedSerializer {
    public static final ProgrammeSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 is description, which deserialize decodes as a nullable value.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, y8.a_2.F(StringSerializer.INSTANCE), LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    static {
        ProgrammeSerializer programmeSerializer = new ProgrammeSerializer();
        instance = programmeSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.model.Programme", programmeSerializer, 5);
        generatedDescriptor.addElement("channelId", false);
        generatedDescriptor.addElement("title", false);
        generatedDescriptor.addElement("description", false);
        generatedDescriptor.addElement("startUtcMillis", false);
        generatedDescriptor.addElement("endUtcMillis", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(w9.b0_2 encoder, Object obj) {
        Programme programme = (Programme) obj;
        Intrinsics.checkNotNullParameter(programme, "value");
        SerialDescriptor serialDescriptor = descriptor;
        w9.b0_2 compositeEncoder = encoder.a(serialDescriptor);
        // All five elements are written every time, in index order.
        compositeEncoder.v(serialDescriptor, 0, programme.channelId);
        compositeEncoder.v(serialDescriptor, 1, programme.title);
        compositeEncoder.q(serialDescriptor, 2, StringSerializer.INSTANCE, programme.description);
        compositeEncoder.o(serialDescriptor, 3, programme.startUtcMillis);
        compositeEncoder.o(serialDescriptor, 4, programme.endUtcMillis);
        compositeEncoder.w(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bits 1, 2, 4, 8 and 16 mark indices 0..4, so a complete record gives 31.
        int seen = 0;
        boolean decoding = true;
        String channelId = null;
        String title = null;
        String description = null;
        long startUtcMillis = 0;
        long endUtcMillis = 0;
        while (decoding) {
            // Elements may arrive in any order, and a repeated element overwrites the earlier
            // value.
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
                // The value decoded so far is passed back in, and null is accepted.
                description = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, description);
                seen |= 4;
            } else if (index == 3) {
                startUtcMillis = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                // Indices other than -1 and 0..4 are rejected rather than skipped.
                if (index != 4) {
                    throw new UnknownFieldException(index);
                }
                endUtcMillis = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                seen |= 16;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The zero start and end never reach a Programme: a missing time leaves its bit clear and
        // the constructor throws.
        return new Programme(seen, channelId, title, description, startUtcMillis, endUtcMillis);
    }
}
