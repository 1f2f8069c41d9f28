/*
 * Restates the kotlinx CompositeDecoder element methods for this package, so callers that read a
 * structure field by field work against one named contract. Each element read takes the
 * structure's descriptor and the element's index within it. The inline element read narrows its
 * return type to this package's Decoder, so values read from a structure stay inside this
 * package's decoder types. A structure is read by asking for element indices, reading each
 * element, and closing it with endStructure.
 */
package app.serial.decode;

import kotlinx.serialization.DeserializationStrategy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.modules.SerializersModule;

public interface CompositeDecoder extends kotlinx.serialization.encoding.CompositeDecoder {
    boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    byte decodeByteElement(SerialDescriptor descriptor, int index);

    char decodeCharElement(SerialDescriptor descriptor, int index);

    double decodeDoubleElement(SerialDescriptor descriptor, int index);

    /**
     * Gives the index of the next element to read, or the library's end marker once no elements
     * remain; callers loop on it until that marker.
     */
    int decodeElementIndex(SerialDescriptor descriptor);

    float decodeFloatElement(SerialDescriptor descriptor, int index);

    /**
     * Returns this package's Decoder rather than the library's, a narrower type that still
     * satisfies the inherited method.
     */
    Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    int decodeIntElement(SerialDescriptor descriptor, int index);

    long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * Unlike the non-nullable variant below, this one may produce null; previousValue lets a
     * decoder merge into an existing value.
     */
    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue);

    short decodeShortElement(SerialDescriptor descriptor, int index);

    String decodeStringElement(SerialDescriptor descriptor, int index);

    void endStructure(SerialDescriptor descriptor);

    SerializersModule getSerializersModule();
}
