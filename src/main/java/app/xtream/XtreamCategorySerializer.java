/*
 * Converts XtreamCategory to and from a two-element structure, category_id and category_name,
 * through the kotlinx.serialization encoder and decoder APIs. The descriptor fixes the element
 * order. The switch cases in deserialize, the seen1 bits, the child serializer array and the
 * encode calls in serialize all depend on that order. Decoding collects whatever elements appear,
 * then hands the values and the seen1 mask to the XtreamCategory constructor, which fills in
 * defaults. Both elements go through LooseStringSerializer in each direction.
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

public final class XtreamCategorySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it.
     */
    public static final XtreamCategorySerializer INSTANCE = new XtreamCategorySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamCategory", INSTANCE, 2);
        // Passing true marks the element optional, so input may omit it and the constructor
        // supplies the default.
        it.addElement("category_id", true);
        it.addElement("category_name", true);
        descriptor = it;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each position in this array matches an element index: 0 is category_id and 1 is
        // category_name.
        return new KSerializer[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        int seen1 = 0;
        String categoryId = null;
        String categoryName = null;
        boolean running = true;
        // Loops until decodeElementIndex returns -1, meaning no elements remain; a key that
        // repeats decodes again with the earlier value passed as the previous one and sets a bit
        // that is already set.
        while (running) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    categoryId = (String) input.decodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, categoryId);
                    seen1 |= 1;
                    break;
                case 1:
                    categoryName = (String) input.decodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, categoryName);
                    seen1 |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input with only category_name yields seen1 = 2, so the id becomes "".
        return new XtreamCategory(seen1, categoryId, categoryName);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamCategory self = (XtreamCategory) value;
        Intrinsics.checkNotNullParameter(self, "value");
        String categoryId = self.categoryId;
        String categoryName = self.categoryName;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Empty strings are the defaults and are only written when defaults must be encoded.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(categoryId, "")) {
            output.encodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, categoryId);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(categoryName, "")) {
            output.encodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, categoryName);
        }
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
