package app.serial.decode;

import p4.q;

import q9.DeserializationStrategy;

import s9.SerialDescriptor;

import u9.t0_2;

/**
 * Reads the elements of one structure returned by Decoder.beginStructure; each element is
 * addressed by its index in the descriptor, and endStructure closes the structure.
 */
public interface CompositeDecoder {
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(t0_2 descriptor, int index);

    char decodeCharElement(t0_2 descriptor, int index);

    double decodeDoubleElement(t0_2 descriptor, int index);

    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    Decoder decodeInlineElement(t0_2 descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    Object j(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    Object z(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    short decodeShortElement(t0_2 descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);

    q w();
}
