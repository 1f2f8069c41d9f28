/*
 * Reads and writes XtreamUserInfo as an eight-element structure in any kotlinx.serialization
 * format. It uses LooseStringSerializer for the seven string elements and the slot-7 Lazy from
 * XtreamUserInfo.childSerializers for allowed_output_formats. Class initialization builds INSTANCE
 * and the descriptor, whose element order fixes indices 0 to 7 for every method here. On write, an
 * element still at its default is omitted unless the encoder asks for defaults. On read, elements
 * may arrive in any order, each one sets its bit, and the XtreamUserInfo constructor fills unseen
 * fields with defaults.
 */
package app.xtream;

import java.util.List;
import kotlin.collections.CollectionsKt;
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

public final class XtreamUserInfoSerializer implements GeneratedSerializer {
    public static final XtreamUserInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        XtreamUserInfoSerializer serializer = new XtreamUserInfoSerializer();
        INSTANCE = serializer;
        // The count 8 must equal the number of addElement calls. Every element is optional (true),
        // so a payload missing any key, even all of them, still decodes, in the last case with a
        // mask of 0.
        PluginGeneratedSerialDescriptor tempDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamUserInfo", serializer, 8);
        tempDescriptor.addElement("username", true);
        tempDescriptor.addElement("auth", true);
        tempDescriptor.addElement("status", true);
        tempDescriptor.addElement("message", true);
        tempDescriptor.addElement("exp_date", true);
        tempDescriptor.addElement("max_connections", true);
        tempDescriptor.addElement("active_cons", true);
        tempDescriptor.addElement("allowed_output_formats", true);
        descriptor = tempDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order must follow the descriptor indices. Calling getValue() on slot 7 triggers the
        // lazy creation if nothing has read it yet.
        return new KSerializer[]{
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            LooseStringSerializer.INSTANCE, 
            (KSerializer) XtreamUserInfo.childSerializers[7].getValue()
        };
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast expects an XtreamUserInfo, and checkNotNullParameter then throws if value is
        // null.
        XtreamUserInfo self = (XtreamUserInfo) value;
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        
        // A string element is skipped when it equals "" and the encoder declines defaults; for
        // example, an empty message produces no message key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(self.username, "")) {
            output.encodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, self.username);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(self.auth, "")) {
            output.encodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, self.auth);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(self.status, "")) {
            output.encodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, self.status);
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(self.message, "")) {
            output.encodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, self.message);
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(self.expDate, "")) {
            output.encodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, self.expDate);
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(self.maxConnections, "")) {
            output.encodeNullableSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, self.maxConnections);
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(self.activeCons, "")) {
            output.encodeNullableSerializableElement(descriptor, 6, LooseStringSerializer.INSTANCE, self.activeCons);
        }
        // The comparison with CollectionsKt.emptyList() is by content, so any empty list counts as
        // the default and is omitted under the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(self.allowedOutputFormats, CollectionsKt.emptyList())) {
            output.encodeNullableSerializableElement(descriptor, 7, (KSerializer) XtreamUserInfo.childSerializers[7].getValue(), self.allowedOutputFormats);
        }
        // Closes the structure opened by beginStructure once all eight elements have been
        // considered.
        output.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Bit n records that index n was decoded. For example, a payload holding auth, status and
        // allowed_output_formats ends with bitsDefined = 2 | 4 | 128 = 134.
        int bitsDefined = 0;
        boolean hasParsingElement = true;
        String username = null;
        String auth = null;
        String status = null;
        String message = null;
        String expDate = null;
        String maxConnections = null;
        String activeCons = null;
        List allowedOutputFormats = null;

        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(descriptor);
        
        while (hasParsingElement) {
            // The loop runs until DECODE_DONE (-1). Indices 0 to 7 match the addElement order, and
            // any other index throws UnknownFieldException.
            int elementIdx = input.decodeElementIndex(descriptor);
            switch (elementIdx) {
                case 0:
                    // Each case passes the current local as the previous value and then ORs in its
                    // bit, so a repeated key only sets the same bit again.
                    username = (String) input.decodeNullableSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, username);
                    bitsDefined |= 1;
                    break;
                case 1:
                    auth = (String) input.decodeNullableSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, auth);
                    bitsDefined |= 2;
                    break;
                case 2:
                    status = (String) input.decodeNullableSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, status);
                    bitsDefined |= 4;
                    break;
                case 3:
                    message = (String) input.decodeNullableSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, message);
                    bitsDefined |= 8;
                    break;
                case 4:
                    expDate = (String) input.decodeNullableSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, expDate);
                    bitsDefined |= 16;
                    break;
                case 5:
                    maxConnections = (String) input.decodeNullableSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, maxConnections);
                    bitsDefined |= 32;
                    break;
                case 6:
                    activeCons = (String) input.decodeNullableSerializableElement(descriptor, 6, LooseStringSerializer.INSTANCE, activeCons);
                    bitsDefined |= 64;
                    break;
                case 7:
                    // Decodes through the same lazy serializer used for writing, so the list is
                    // read in the form it was written.
                    allowedOutputFormats = (List) input.decodeNullableSerializableElement(descriptor, 7, (KSerializer) XtreamUserInfo.childSerializers[7].getValue(), allowedOutputFormats);
                    bitsDefined |= 128;
                    break;
                case -1:
                    hasParsingElement = false;
                    break;
                default:
                    throw new UnknownFieldException(elementIdx);
            }
        }
        // The structure is closed before the result is built. The nulls of unseen elements still
        // reach the constructor, but they are replaced because their bits are clear.
        input.endStructure(descriptor);
        return new XtreamUserInfo(bitsDefined, username, auth, status, message, expDate, maxConnections, activeCons, allowedOutputFormats);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the library's default implementation of this interface method.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
