/*
 * Reads and writes MyListEntry through kotlinx.serialization as a structure of ten elements
 * identified by index. The descriptor, childSerializers, the switch in deserialize and the write
 * order in serialize all use one index order, kind 0 through directSource 9, so adding or moving a
 * field means changing all four together. The first six elements are required and the last four
 * are optional. deserialize collects whatever arrives along with a bit mask of what it saw, and
 * serialize skips optional elements that hold their defaults.
 */
package app.catalogue;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class MyListEntrySerializer implements GeneratedSerializer {
    public static final MyListEntrySerializer INSTANCE = new MyListEntrySerializer();
    /**
     * Built once in the static block and shared by every call; encoders and decoders look elements
     * up by its indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count and must equal the number of addElement calls;
        // the boolean marks an element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.MyListEntry", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("kind", false);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("posterUrl", false);
        pluginGeneratedSerialDescriptor.addElement("rating", false);
        pluginGeneratedSerialDescriptor.addElement("savedAtUtc", false);
        pluginGeneratedSerialDescriptor.addElement("categoryIds", true);
        pluginGeneratedSerialDescriptor.addElement("isAdult", true);
        pluginGeneratedSerialDescriptor.addElement("containerExtension", true);
        pluginGeneratedSerialDescriptor.addElement("directSource", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = MyListEntry.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 and index 6 take their serializers from MyListEntry's lazy table at the same
        // positions. posterUrl and directSource are wrapped as nullable, while containerExtension
        // is a plain string.
        return new KSerializer[]{(KSerializer) lazySerializers[0].getValue(), stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), FloatSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer) lazySerializers[6].getValue(), BooleanSerializer.INSTANCE, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the library default applies.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = MyListEntry.serializers;
        // Unread elements keep their starting values: null for references, 0 for rating and
        // savedAtUtc, false for isAdult.
        MediaKind mediaKind = null;
        String id = null;
        String name = null;
        String posterUrl = null;
        List categoryIds = null;
        String containerExtension = null;
        String directSource = null;
        float rating = 0.0f;
        long savedAtUtc = 0;
        boolean reading = true;
        // Bit 1 << index is set for each element read. An entry holding only the six required
        // elements yields 1+2+4+8+16+32 = 63.
        int seenMask = 0;
        boolean isAdult = false;
        while (reading) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop.
            // Any other index is handled wherever it appears, so elements may arrive in any order.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    mediaKind = (MediaKind) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), mediaKind);
                    seenMask |= 1;
                    break;
                case 1:
                    id = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    name = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // posterUrl and directSource may decode to null; the other strings are decoded
                    // as non-null.
                    posterUrl = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, posterUrl);
                    seenMask |= 8;
                    break;
                case 4:
                    rating = beginStructure.decodeFloatElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    savedAtUtc = beginStructure.decodeLongElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    categoryIds = (List) beginStructure.decodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), categoryIds);
                    seenMask |= 64;
                    break;
                case 7:
                    isAdult = beginStructure.decodeBooleanElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    containerExtension = beginStructure.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    directSource = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, directSource);
                    seenMask |= 512;
                    break;
                default:
                    // Any index other than -1 and 0 to 9 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure must follow the loop so the decoder can close the structure before the
        // entry is built.
        beginStructure.endStructure(serialDescriptor);
        // The seen mask is passed first, ahead of the field values in index order.
        return new MyListEntry(seenMask, mediaKind, id, name, posterUrl, rating, savedAtUtc, categoryIds, isAdult, containerExtension, directSource);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MyListEntry myListEntry = (MyListEntry) obj;
        Intrinsics.checkNotNullParameter(myListEntry, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = MyListEntry.serializers;
        // The six required elements are written in index order on every call.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) lazySerializers[0].getValue(), myListEntry.kind);
        beginStructure.encodeStringElement(serialDescriptor, 1, myListEntry.id);
        beginStructure.encodeStringElement(serialDescriptor, 2, myListEntry.name);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, myListEntry.posterUrl);
        beginStructure.encodeFloatElement(serialDescriptor, 4, myListEntry.rating);
        beginStructure.encodeLongElement(serialDescriptor, 5, myListEntry.savedAtUtc);
        // Optional elements are written only when they differ from their defaults, unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(myListEntry.categoryIds, CollectionsKt.emptyList())) {
            beginStructure.encodeSerializableElement(serialDescriptor, 6, (KSerializer) lazySerializers[6].getValue(), myListEntry.categoryIds);
        }
        // Optional elements are left out when they hold their defaults: an empty categoryIds list,
        // a false isAdult or a null directSource.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7) || myListEntry.isAdult) {
            beginStructure.encodeBooleanElement(serialDescriptor, 7, myListEntry.isAdult);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(myListEntry.containerExtension, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 8, myListEntry.containerExtension);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9) || myListEntry.directSource != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, myListEntry.directSource);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
