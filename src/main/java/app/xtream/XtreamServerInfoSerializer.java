/*
 * Reads and writes XtreamServerInfo as a seven-element structure through kotlinx.serialization,
 * passing every element through LooseStringSerializer. The static descriptor defines the element
 * names and indices 0 to 6. Deserialize, the seen1 bit for each index, childSerializers and
 * serialize all rely on that same order, so inserting or reordering an element means changing each
 * of them together. Decoding gathers the elements present in any order and passes the values and
 * the mask to the XtreamServerInfo constructor, which blanks the missing ones.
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

public final class XtreamServerInfoSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block that passes it to the descriptor, so the descriptor
     * never receives a null serializer.
     */
    public static final XtreamServerInfoSerializer INSTANCE = new XtreamServerInfoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The final argument, 7, is the element count and must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamServerInfo", INSTANCE, 7);
        // Each true flag marks the element optional, which lets input omit any of the seven keys.
        it.addElement("url", true);
        it.addElement("port", true);
        it.addElement("https_port", true);
        it.addElement("server_protocol", true);
        it.addElement("timezone", true);
        it.addElement("time_now", true);
        it.addElement("timestamp_now", true);
        descriptor = it;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per element, in index order, and every entry is LooseStringSerializer.
        return new KSerializer[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Index i sets bit 1 << i; for example, url is bit 1 and timestampNow is bit 64.
        int seen1 = 0;
        String url = null;
        String port = null;
        String httpsPort = null;
        String serverProtocol = null;
        String timezone = null;
        String timeNow = null;
        String timestampNow = null;
        boolean done = false;
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop; elements may arrive in any order.
        while (!done) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    done = true;
                    continue;
                case 0:
                    // The current value is passed as the previous one, so a repeated key is
                    // decoded again and its bit, already set, stays set.
                    url = (String) input.decodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, url);
                    seen1 |= 1;
                    continue;
                case 1:
                    port = (String) input.decodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, port);
                    seen1 |= 2;
                    continue;
                case 2:
                    httpsPort = (String) input.decodeSerializableElement(desc, 2, LooseStringSerializer.INSTANCE, httpsPort);
                    seen1 |= 4;
                    continue;
                case 3:
                    serverProtocol = (String) input.decodeSerializableElement(desc, 3, LooseStringSerializer.INSTANCE, serverProtocol);
                    seen1 |= 8;
                    continue;
                case 4:
                    timezone = (String) input.decodeSerializableElement(desc, 4, LooseStringSerializer.INSTANCE, timezone);
                    seen1 |= 16;
                    continue;
                case 5:
                    timeNow = (String) input.decodeSerializableElement(desc, 5, LooseStringSerializer.INSTANCE, timeNow);
                    seen1 |= 32;
                    continue;
                case 6:
                    timestampNow = (String) input.decodeSerializableElement(desc, 6, LooseStringSerializer.INSTANCE, timestampNow);
                    seen1 |= 64;
                    continue;
                default:
                    // An index outside 0..6 throws UnknownFieldException instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened by beginStructure once every present element has been read.
        input.endStructure(desc);
        // Example: input holding only url and timezone gives seen1 = 1 | 16 = 17, so the other
        // five fields become "".
        return new XtreamServerInfo(seen1, url, port, httpsPort, serverProtocol, timezone, timeNow, timestampNow);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value passes the cast and then fails the null check; a value of another type
        // fails at the cast with ClassCastException.
        XtreamServerInfo self = (XtreamServerInfo) value;
        Intrinsics.checkNotNullParameter(self, "value");
        String url = self.url;
        String port = self.port;
        String httpsPort = self.httpsPort;
        String serverProtocol = self.serverProtocol;
        String timezone = self.timezone;
        String timeNow = self.timeNow;
        String timestampNow = self.timestampNow;
        SerialDescriptor desc = descriptor;
        // Each element below is written in index order between beginStructure and endStructure.
        CompositeEncoder output = encoder.beginStructure(desc);
        // Empty strings are the defaults and are only written when defaults must be encoded.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(url, "")) {
            output.encodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, url);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(port, "")) {
            output.encodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, port);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(httpsPort, "")) {
            output.encodeSerializableElement(desc, 2, LooseStringSerializer.INSTANCE, httpsPort);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(serverProtocol, "")) {
            output.encodeSerializableElement(desc, 3, LooseStringSerializer.INSTANCE, serverProtocol);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(timezone, "")) {
            output.encodeSerializableElement(desc, 4, LooseStringSerializer.INSTANCE, timezone);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(timeNow, "")) {
            output.encodeSerializableElement(desc, 5, LooseStringSerializer.INSTANCE, timeNow);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(timestampNow, "")) {
            output.encodeSerializableElement(desc, 6, LooseStringSerializer.INSTANCE, timestampNow);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
