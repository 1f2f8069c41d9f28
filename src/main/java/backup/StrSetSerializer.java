/*
 * Encodes and decodes StrSet as a one-element structure named "set" whose element 0 is the string
 * list. The list serializer is not held here but read from StrSet.serializers, so
 * childSerializers, serialize and deserialize all use the same lazily created instance. Decoding
 * records whether element 0 appeared and leaves rejection of a missing list to the StrSet
 * constructor.
 */
package backup;

import java.util.List;
import kotlin.Lazy;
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

public final class StrSetSerializer implements GeneratedSerializer {
    public static final StrSetSerializer INSTANCE = new StrSetSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("set", INSTANCE, 1);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reading the Lazy here creates the list serializer on first use.
        return new KSerializer[]{(KSerializer) StrSet.serializers[0].getValue()};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StrSet strSet = (StrSet) value;
        Intrinsics.checkNotNullParameter(strSet, "value");
        SerialDescriptor descriptor = StrSetSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The list is always written, even when it is empty.
        output.encodeSerializableElement(descriptor, 0, (KSerializer) StrSet.serializers[0].getValue(), strSet.value);
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = StrSetSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializers = StrSet.serializers;
        List list = null;
        boolean more = true;
        int seen = 0;
        while (more) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                more = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is passed to the decoder as the previous value; seen
                // becomes 1 on any occurrence of index 0.
                list = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), list);
                seen = 1;
            }
        }
        composite.endStructure(descriptor);
        // An input without element 0 reaches here with seen 0, and the StrSet constructor throws
        // rather than keeping a null list.
        return new StrSet(seen, list);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
