/*
 * Encodes and decodes Reminder as a five-field structure for kotlinx.serialization, the format
 * ReminderCodec uses for stored lists. A static descriptor names the fields in a fixed index
 * order, and serialize, deserialize and childSerializers all follow that order. Decoding accepts
 * fields in any order and records each one it reads as a bit. It then hands the mask to Reminder's
 * checking constructor, which rejects input missing any field.
 */
package app.reminder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReminderSerializer implements GeneratedSerializer {

    /**
     * Built once in the static block. Its element names are the JSON keys written and expected in
     * stored lists.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Must stay declared before the static block: static fields initialize in textual order, and
     * the block passes INSTANCE into the descriptor.
     */
    public static final ReminderSerializer INSTANCE = new ReminderSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.reminder.Reminder", INSTANCE, 5);
        // false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("channelId", false);
        pluginGeneratedSerialDescriptor.addElement("channelName", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("startUtcMillis", false);
        pluginGeneratedSerialDescriptor.addElement("endUtcMillis", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, longSerializer, longSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Reminder reminder = (Reminder) obj;
        Intrinsics.checkNotNullParameter(reminder, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, reminder.channelId);
        beginStructure.encodeStringElement(serialDescriptor, 1, reminder.channelName);
        beginStructure.encodeStringElement(serialDescriptor, 2, reminder.title);
        beginStructure.encodeLongElement(serialDescriptor, 3, reminder.startUtcMillis);
        beginStructure.encodeLongElement(serialDescriptor, 4, reminder.endUtcMillis);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int i = 0;
        long j = 0;
        long j2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        boolean z = true;
        // Loops until decodeElementIndex returns -1, which marks the end of the structure. Fields
        // may arrive in any order, and a repeated field overwrites the earlier value.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Any index outside 0 to 4 stops decoding with an exception.
                                    throw new UnknownFieldException(decodeElementIndex);
                                } else {
                                    j2 = beginStructure.decodeLongElement(serialDescriptor, 4);
                                    // Bits 1, 2, 4, 8 and 16 stand for the five fields, so all
                                    // present gives 31.
                                    i |= 16;
                                }
                            } else {
                                j = beginStructure.decodeLongElement(serialDescriptor, 3);
                                i |= 8;
                            }
                        } else {
                            str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                            i |= 4;
                        }
                    } else {
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The null and 0 defaults remain only for fields that were never read, and the constructor
        // throws before such values can be stored.
        return new Reminder(i, str, str2, str3, j, j2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Reminder is not generic, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
