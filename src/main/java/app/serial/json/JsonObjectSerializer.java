/*
 * A SerialDescriptor that presents a JSON object as a map under the serial name
 * kotlinx.serialization.json.JsonObject. Its shape answers are fixed: map kind, two elements named
 * by their index, not nullable, not inline, with no annotations and no optional elements. Element
 * lookups by name and element descriptors go to the descriptor of a String-to-JsonElement map
 * serializer, which is built once when the single INSTANCE is constructed.
 */
package app.serial.json;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

/**
 * Descriptor that reports a fixed map-kind shape under a fixed serial name, while index lookups
 * and element descriptors come from the delegate.
 */
public final class JsonObjectSerializer implements SerialDescriptor {

    /**
     * Single shared instance, assigned in the static block.
     */
    public static final JsonObjectSerializer INSTANCE;
    public static final String SERIAL_NAME;

    /**
     * Descriptor of a map serializer from String to JsonElement, set once in the constructor.
     */
    public final SerialDescriptor delegate;

    @Override
    public final int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Name lookups return the map descriptor's answer unchanged.
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final SerialKind getKind() {
        this.delegate.getClass();
        return StructureKind.MAP.INSTANCE;
    }

    @Override
    public final int getElementsCount() {
        this.delegate.getClass();
        // Two elements, as in map descriptors, with the key at index 0 and the value at index 1.
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        this.delegate.getClass();
        // Element names are the index as a decimal string, so index 1 is named "1".
        return String.valueOf(index);
    }

    @Override
    public final boolean isNullable() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final List getAnnotations() {
        this.delegate.getClass();
        return CollectionsKt.emptyList();
    }

    @Override
    public final boolean isInline() {
        this.delegate.getClass();
        return false;
    }

    @Override
    public final List getElementAnnotations(int index) {
        this.delegate.getElementAnnotations(index);
        return CollectionsKt.emptyList();
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        // Element descriptors come from the map descriptor, so callers get the key and value
        // descriptors at indices 0 and 1.
        return this.delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isElementOptional(int index) {
        this.delegate.isElementOptional(index);
        // Every element is reported as required.
        return false;
    }

    static {
        JsonObjectSerializer jsonObjectSerializer = new JsonObjectSerializer();
        INSTANCE = jsonObjectSerializer;
        SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    }

    public JsonObjectSerializer() {
        // The key serializer for the delegate map is StringSerializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Element layout is taken from the serializer built over JSON elements.
        this.delegate = BuiltinSerializersKt.MapSerializer(stringSerializer, JsonElementSerializer.INSTANCE).getDescriptor();
    }
}
