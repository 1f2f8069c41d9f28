/*
 * Narrows the kotlinx Decoder so beginStructure hands back this package's CompositeDecoder, and
 * adds a default that reads a whole value by handing this decoder to a deserializer.
 */
package app.serial.decode;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public interface Decoder extends kotlinx.serialization.encoding.Decoder {

    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(SerialDescriptor enumDescriptor);

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor inlineDescriptor);

    int decodeInt();

    long decodeLong();

    /**
     * Tells whether the next value is present, so a nullable value is read only when this returns
     * true.
     */
    boolean decodeNotNullMark();

    short decodeShort();

    String decodeString();

    default Object decodeSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        // The deserializer drives the read, calling back into this decoder's primitive and
        // structure methods.
        return deserializer.deserialize(this);
    }
}
