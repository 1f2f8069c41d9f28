/*
 * Reads and writes XtreamVodStream as an eleven-element structure through kotlinx.serialization.
 * Ten elements go through LooseStringSerializer. Element 8, category_ids, uses the serializer held
 * lazily in XtreamVodStream.childSerializers, so the two classes share that table. The
 * descriptor's element order fixes the switch cases, the seen1 bits, the childSerializers array
 * and the encode order, and all four must stay aligned. Decoding collects the elements present in
 * any order, and the XtreamVodStream constructor fills defaults for the rest.
 */
package app.xtream;

import java.util.List;
import kotlin.Lazy;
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

public final class XtreamVodStreamSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, so the descriptor is created with a non-null owning
     * serializer.
     */
    public static final XtreamVodStreamSerializer INSTANCE = new XtreamVodStreamSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count of eleven must match the addElement calls below; every element is flagged
        // optional with true, so any key may be absent from input.
        PluginGeneratedSerialDescriptor it = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamVodStream", INSTANCE, 11);
        it.addElement("num", true);
        it.addElement("name", true);
        it.addElement("stream_id", true);
        it.addElement("stream_icon", true);
        it.addElement("rating_5based", true);
        it.addElement("added", true);
        it.addElement("is_adult", true);
        it.addElement("category_id", true);
        // Index 8 is the only non-string element and the only one whose child serializer is looked
        // up lazily.
        it.addElement("category_ids", true);
        it.addElement("container_extension", true);
        it.addElement("direct_source", true);
        descriptor = it;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reading index 8 makes the shared Lazy build its value on first use; later calls get the
        // stored value.
        Lazy[] lazySerializers = XtreamVodStream.childSerializers;
        return new KSerializer[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, (KSerializer) lazySerializers[8].getValue(), LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] lazySerializers = XtreamVodStream.childSerializers;
        // Locals start null; the constructor replaces any whose bit stays clear with a default, so
        // these nulls never reach the fields.
        List categoryIds = null;
        String containerExtension = null;
        String directSource = null;
        String num = null;
        String name = null;
        String streamId = null;
        String streamIcon = null;
        String rating5Based = null;
        String added = null;
        String isAdult = null;
        String categoryId = null;
        // Index i sets bit 1 << i, from num at 1 up to directSource at 1024.
        int seen1 = 0;
        boolean done = false;
        while (!done) {
            // decodeElementIndex returns -1 when no element remains; both continue and break leave
            // the switch and return to the loop test, which then sees done set.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    done = true;
                    continue;
                case 0:
                    num = (String) input.decodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, num);
                    seen1 |= 1;
                    break;
                case 1:
                    name = (String) input.decodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, name);
                    seen1 |= 2;
                    break;
                case 2:
                    streamId = (String) input.decodeSerializableElement(desc, 2, LooseStringSerializer.INSTANCE, streamId);
                    seen1 |= 4;
                    break;
                case 3:
                    streamIcon = (String) input.decodeSerializableElement(desc, 3, LooseStringSerializer.INSTANCE, streamIcon);
                    seen1 |= 8;
                    break;
                case 4:
                    rating5Based = (String) input.decodeSerializableElement(desc, 4, LooseStringSerializer.INSTANCE, rating5Based);
                    seen1 |= 16;
                    break;
                case 5:
                    added = (String) input.decodeSerializableElement(desc, 5, LooseStringSerializer.INSTANCE, added);
                    seen1 |= 32;
                    break;
                case 6:
                    isAdult = (String) input.decodeSerializableElement(desc, 6, LooseStringSerializer.INSTANCE, isAdult);
                    seen1 |= 64;
                    break;
                case 7:
                    categoryId = (String) input.decodeSerializableElement(desc, 7, LooseStringSerializer.INSTANCE, categoryId);
                    seen1 |= 128;
                    break;
                case 8:
                    // The list serializer comes from the shared Lazy at index 8, which is built
                    // the first time a list is seen.
                    categoryIds = (List) input.decodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), categoryIds);
                    seen1 |= 256;
                    break;
                case 9:
                    containerExtension = (String) input.decodeSerializableElement(desc, 9, LooseStringSerializer.INSTANCE, containerExtension);
                    seen1 |= 512;
                    break;
                case 10:
                    directSource = (String) input.decodeSerializableElement(desc, 10, LooseStringSerializer.INSTANCE, directSource);
                    seen1 |= 1024;
                    break;
                default:
                    // An index outside 0..10 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure once every present element has been read.
        input.endStructure(desc);
        // The arguments follow the constructor's order, which puts categoryIds last rather than at
        // index 8; the bit, not the position, ties it to element 8. Example: input with only name
        // and category_ids gives seen1 = 2 + 256 = 258.
        return new XtreamVodStream(seen1, num, name, streamId, streamIcon, rating5Based, added, isAdult, categoryId, containerExtension, directSource, categoryIds);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        XtreamVodStream self = (XtreamVodStream) value;
        // A null value passes the cast and fails here; a value of another type fails at the cast.
        Intrinsics.checkNotNullParameter(self, "value");
        String num = self.num;
        String name = self.name;
        String streamId = self.streamId;
        String streamIcon = self.streamIcon;
        String rating5Based = self.rating5Based;
        String added = self.added;
        String isAdult = self.isAdult;
        String categoryId = self.categoryId;
        List list = self.categoryIds;
        String containerExtension = self.containerExtension;
        String directSource = self.directSource;
        // Each field is copied to a local first, then written in element index order inside one
        // structure.
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazySerializers = XtreamVodStream.childSerializers;
        // Default values ("" or the empty list) are only written when defaults must be encoded.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(num, "")) {
            output.encodeSerializableElement(desc, 0, LooseStringSerializer.INSTANCE, num);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(name, "")) {
            output.encodeSerializableElement(desc, 1, LooseStringSerializer.INSTANCE, name);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(streamId, "")) {
            output.encodeSerializableElement(desc, 2, LooseStringSerializer.INSTANCE, streamId);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(streamIcon, "")) {
            output.encodeSerializableElement(desc, 3, LooseStringSerializer.INSTANCE, streamIcon);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(rating5Based, "")) {
            output.encodeSerializableElement(desc, 4, LooseStringSerializer.INSTANCE, rating5Based);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(added, "")) {
            output.encodeSerializableElement(desc, 5, LooseStringSerializer.INSTANCE, added);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(isAdult, "")) {
            output.encodeSerializableElement(desc, 6, LooseStringSerializer.INSTANCE, isAdult);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(categoryId, "")) {
            output.encodeSerializableElement(desc, 7, LooseStringSerializer.INSTANCE, categoryId);
        }
        // Compared by equals against an empty list, so any empty list, not only the constructor's
        // default object, is skipped unless defaults are forced.
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(list, CollectionsKt.emptyList())) {
            // Writes the list through the same Lazy serializer used for decoding.
            output.encodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), list);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || !Intrinsics.areEqual(containerExtension, "")) {
            output.encodeSerializableElement(desc, 9, LooseStringSerializer.INSTANCE, containerExtension);
        }
        if (output.shouldEncodeElementDefault(desc, 10) || !Intrinsics.areEqual(directSource, "")) {
            output.encodeSerializableElement(desc, 10, LooseStringSerializer.INSTANCE, directSource);
        }
        // Closes the structure opened before the first element was written.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Uses the GeneratedSerializer default, which supplies no type-parameter serializers for a
        // non-generic serializer like this one.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
