/*
 * Converts XtreamAuthResponse to and from a two-element structure, handing each element to
 * XtreamUserInfoSerializer or XtreamServerInfoSerializer. When encoding, it writes an element only
 * if the value is non-null or the format asks for defaults. When decoding, it notes which keys
 * arrived in a bitmask and passes that bitmask, with the decoded values, to the XtreamAuthResponse
 * constructor. INSTANCE is declared before the static block, so it already exists when the
 * descriptor is built around it.
 */
package app.xtream;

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
 * The serializer for XtreamAuthResponse.
 */
public final class XtreamAuthResponseSerializer implements GeneratedSerializer {
    /**
     * The shared instance that the descriptor names as its serializer; it must stay declared above
     * the static block or the descriptor would receive null.
     */
    public static final XtreamAuthResponseSerializer INSTANCE = new XtreamAuthResponseSerializer();
    /**
     * Built once in the static block and returned by getDescriptor(); both serialize() and
     * deserialize() pass it to beginStructure and to every element call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // "user_info" is index 0 and "server_info" is index 1, and both are optional. childSerializers(),
        // serialize() and deserialize() depend on this order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamAuthResponse", INSTANCE, 2);
        serialDescriptor.addElement("user_info", true);
        serialDescriptor.addElement("server_info", true);
        descriptor = serialDescriptor;
    }

    /**
     * Both entries are wrapped by getNullable, which matches the nullable encode and decode calls
     * used for indexes 0 and 1.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] {
                BuiltinSerializersKt.getNullable(XtreamUserInfoSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(XtreamServerInfoSerializer.INSTANCE)
        };
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamAuthResponse val = (XtreamAuthResponse) value;
        Intrinsics.checkNotNullParameter(val, "value");
        SerialDescriptor serialDescriptor = descriptor;
        
        // Every element written below goes between this beginStructure and the endStructure call
        // at the end, using the indexes fixed in the descriptor.
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        
        XtreamServerInfo serverInfo = val.serverInfo;
        XtreamUserInfo userInfo = val.userInfo;

        // For example, a null userInfo with a format that does not encode defaults leaves
        // "user_info" out entirely, while a non-null userInfo is always written.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || userInfo != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 0, XtreamUserInfoSerializer.INSTANCE, userInfo);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || serverInfo != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 1, XtreamServerInfoSerializer.INSTANCE, serverInfo);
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
        
        XtreamUserInfo userInfo = null;
        XtreamServerInfo serverInfo = null;
        // Value 1 marks "user_info" as seen and value 2 marks "server_info"; input that holds only
        // "server_info" ends with bitMask0 equal to 2.
        int bitMask0 = 0;
        boolean decodingInput = true;
        
        while (decodingInput) {
            // Index -1 ends the loop. Any other unknown index throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: 
                    decodingInput = false;
                    break;
                case 0: 
                    // The current userInfo is passed as the previous value for index 0; it starts
                    // as null.
                    userInfo = (XtreamUserInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, XtreamUserInfoSerializer.INSTANCE, userInfo);
                    bitMask0 |= 1;
                    break;
                case 1: 
                    serverInfo = (XtreamServerInfo) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, XtreamServerInfoSerializer.INSTANCE, serverInfo);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        
        compositeDecoder.endStructure(serialDescriptor);
        // A key that never arrived leaves its local null and its bit clear in bitMask0.
        return new XtreamAuthResponse(bitMask0, userInfo, serverInfo);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Falls back to the interface's default implementation; this serializer has no type
        // parameters of its own.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
