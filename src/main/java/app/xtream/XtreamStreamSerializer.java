/*
 * Converts XtreamStream to and from kotlinx.serialization formats with a fixed descriptor of
 * eleven optional elements. Ten elements are strings handled by LooseStringSerializer.
 * category_ids, at index 6, takes its serializer from entry 6 of the lazy array
 * XtreamStream.childSerializers. The element index links the addElement order, childSerializers,
 * the serialize branches, and the deserialize switch with its mask bits, so adding or moving an
 * element means changing all of them together. Decoding gathers values and a presence mask and
 * passes both to the XtreamStream mask constructor.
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

public final class XtreamStreamSerializer implements GeneratedSerializer {
    public static final XtreamStreamSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new XtreamStreamSerializer();
        // The count 11 must equal the number of addElement calls, and each true flag marks its
        // element optional, so it may be absent from the input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamStream", XtreamStreamSerializer.INSTANCE, 11);
        serialDescriptor.addElement("num", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("stream_id", true);
        serialDescriptor.addElement("stream_icon", true);
        serialDescriptor.addElement("epg_channel_id", true);
        serialDescriptor.addElement("category_id", true);
        // Index 6, the only element not handled by LooseStringSerializer.
        serialDescriptor.addElement("category_ids", true);
        serialDescriptor.addElement("direct_source", true);
        serialDescriptor.addElement("is_adult", true);
        serialDescriptor.addElement("tv_archive", true);
        serialDescriptor.addElement("tv_archive_duration", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Follows element order. Reading index 6 here calls getValue, which builds that lazy
        // serializer on first use.
        return new KSerializer[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, (KSerializer)XtreamStream.childSerializers[6].getValue(), LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE};
    }

    // Fields still at their default are written only when the format asks for defaults
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Each element is written when the format asks for defaults or when its value differs from
        // the default, which is "" for every string. Example: under a format that leaves out
        // defaults, a stream with only name "News" and stream_id "42" set writes just those two
        // keys.
        XtreamStream stream = (XtreamStream)value;
        SerialDescriptor descriptor = XtreamStreamSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Only entry 6 of the lazy array is read, here and in deserialize.
        Lazy[] lazySerializers = XtreamStream.childSerializers;
        if(output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(stream.num, "")) {
            output.encodeSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, stream.num);
        }

        if(output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(stream.name, "")) {
            output.encodeSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, stream.name);
        }

        if(output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(stream.streamId, "")) {
            output.encodeSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, stream.streamId);
        }

        if(output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(stream.streamIcon, "")) {
            output.encodeSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, stream.streamIcon);
        }

        if(output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(stream.epgChannelId, "")) {
            output.encodeSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, stream.epgChannelId);
        }

        if(output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(stream.categoryId, "")) {
            output.encodeSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, stream.categoryId);
        }

        // category_ids is omitted when it equals CollectionsKt.emptyList(), the value this check treats as its
        // default.
        if(output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(stream.categoryIds, CollectionsKt.emptyList())) {
            output.encodeSerializableElement(descriptor, 6, ((KSerializer)lazySerializers[6].getValue()), stream.categoryIds);
        }

        if(output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(stream.directSource, "")) {
            output.encodeSerializableElement(descriptor, 7, LooseStringSerializer.INSTANCE, stream.directSource);
        }

        // is_adult, tv_archive and tv_archive_duration are also kept as strings, with "" as their
        // default.
        if(output.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(stream.isAdult, "")) {
            output.encodeSerializableElement(descriptor, 8, LooseStringSerializer.INSTANCE, stream.isAdult);
        }

        if(output.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(stream.tvArchive, "")) {
            output.encodeSerializableElement(descriptor, 9, LooseStringSerializer.INSTANCE, stream.tvArchive);
        }

        if(output.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(stream.tvArchiveDuration, "")) {
            output.encodeSerializableElement(descriptor, 10, LooseStringSerializer.INSTANCE, stream.tvArchiveDuration);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return XtreamStreamSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = XtreamStreamSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Read once and reused for element 6 in the loop below.
        Lazy[] lazySerializers = XtreamStream.childSerializers;
        // decoding drops to 0 at index -1. mask gains bit 1 << index for every element seen, from
        // 1 for num up to 0x400 for tv_archive_duration.
        int decoding = 1;
        int mask = 0;
        // Values stay null until they are read, and the mask tells the constructor which of them
        // to use.
        Object num = null;
        Object name = null;
        Object streamId = null;
        Object streamIcon = null;
        Object epgChannelId = null;
        Object categoryId = null;
        Object categoryIds = null;
        Object directSource = null;
        Object isAdult = null;
        Object tvArchive = null;
        Object tvArchiveDuration = null;
        while(decoding != 0) {
            // -1 ends decoding, and any index outside 0–10 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // The previous value is passed in, so a repeated key is decoded again and the
                    // returned value replaces the earlier one.
                    num = input.decodeSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, num);
                    mask |= 1;
                    break;
                }
                case 1: {
                    name = input.decodeSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, name);
                    mask |= 2;
                    break;
                }
                case 2: {
                    streamId = input.decodeSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, streamId);
                    mask |= 4;
                    break;
                }
                case 3: {
                    streamIcon = input.decodeSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, streamIcon);
                    mask |= 8;
                    break;
                }
                case 4: {
                    epgChannelId = input.decodeSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, epgChannelId);
                    mask |= 16;
                    break;
                }
                case 5: {
                    categoryId = input.decodeSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, categoryId);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    // Uses the same lazy entry as serialize, so category_ids is read and written
                    // by one serializer.
                    categoryIds = input.decodeSerializableElement(descriptor, 6, ((KSerializer)lazySerializers[6].getValue()), categoryIds);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    directSource = input.decodeSerializableElement(descriptor, 7, LooseStringSerializer.INSTANCE, directSource);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    isAdult = input.decodeSerializableElement(descriptor, 8, LooseStringSerializer.INSTANCE, isAdult);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    tvArchive = input.decodeSerializableElement(descriptor, 9, LooseStringSerializer.INSTANCE, tvArchive);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    // 0x400 is the highest bit, so a stream that has every element gives mask
                    // 0x7FF.
                    tvArchiveDuration = input.decodeSerializableElement(descriptor, 10, LooseStringSerializer.INSTANCE, tvArchiveDuration);
                    mask |= 0x400;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }

        // Runs only after decodeElementIndex has reported -1, so the decoder finishes the object
        // once every element is consumed.
        input.endStructure(descriptor);
        // The constructor takes categoryIds last, after tvArchiveDuration, although its element
        // index is 6 and its mask bit is 0x40. Example: input {"stream_id":"42","name":"News"}
        // sets mask 2|4 = 6, and the other nine fields take their defaults.
        return new XtreamStream(mask, ((String)num), ((String)name), ((String)streamId), ((String)streamIcon), ((String)epgChannelId), ((String)categoryId), ((String)directSource), ((String)isAdult), ((String)tvArchive), ((String)tvArchiveDuration), ((List)categoryIds));
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Uses the library default, since the type has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
