package app.serial.decode;

import q9.DeserializationStrategy;

import s9.SerialDescriptor;

import w8.Intrinsics;

public interface Decoder {

    CompositeDecoder beginStructure(SerialDescriptor descriptor);

    boolean e();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(SerialDescriptor enumDescriptor);

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor inlineDescriptor);

    int decodeInt();

    long decodeLong();

    boolean f();

    short decodeShort();

    String decodeString();

    /**
     * The strategy drives every read through this decoder; a null strategy fails the parameter
     * check before any input is read.
     */
    default Object decodeSerializableValue(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }
}
