/*
 * Converts XtreamEpisode to and from kotlinx.serialization formats with a fixed descriptor of
 * seven optional elements. The element index ties four places together, and they must stay in
 * step: the addElement order, childSerializers, the branches of serialize, and the switch and mask
 * bits of deserialize. Six elements use LooseStringSerializer, and info uses
 * XtreamWrapperSerializer. Decoding collects values and a presence mask, then hands both to the
 * XtreamEpisode mask constructor, which fills in whatever is absent.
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

public final class XtreamEpisodeSerializer implements GeneratedSerializer {
    public static final XtreamEpisodeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new XtreamEpisodeSerializer();
        // The count 7 must equal the number of addElement calls below. Each true flag marks its
        // element optional, so a missing key does not fail decoding.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.xtream.XtreamEpisode", XtreamEpisodeSerializer.INSTANCE, 7);
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("episode_num", true);
        serialDescriptor.addElement("title", true);
        serialDescriptor.addElement("container_extension", true);
        serialDescriptor.addElement("season", true);
        serialDescriptor.addElement("direct_source", true);
        serialDescriptor.addElement("info", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows element indices 0 to 6.
        return new KSerializer[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, XtreamWrapperSerializer.INSTANCE};
    }

    // Fields still at their default are written only when the format asks for defaults
    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Example: under a format that leaves out defaults, a title of "" is skipped, while a
        // title of "Pilot" is written.
        XtreamEpisode episode = (XtreamEpisode)value;
        SerialDescriptor descriptor = XtreamEpisodeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        if(output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(episode.id, "")) {
            output.encodeSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, episode.id);
        }

        if(output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(episode.episodeNum, "")) {
            output.encodeSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, episode.episodeNum);
        }

        if(output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(episode.title, "")) {
            output.encodeSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, episode.title);
        }

        if(output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(episode.containerExtension, "")) {
            output.encodeSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, episode.containerExtension);
        }

        if(output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(episode.season, "")) {
            output.encodeSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, episode.season);
        }

        if(output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(episode.directSource, "")) {
            output.encodeSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, episode.directSource);
        }

        // info is compared through Intrinsics.areEqual with a freshly built XtreamEpisodeInfo, so
        // this default check relies on that class's equals.
        if(output.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(episode.info, new XtreamEpisodeInfo())) {
            output.encodeSerializableElement(descriptor, 6, XtreamWrapperSerializer.INSTANCE, episode.info);
        }

        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return XtreamEpisodeSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = XtreamEpisodeSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // decoding stays 1 until decodeElementIndex returns -1, and mask records which elements
        // appeared.
        int decoding = 1;
        int mask = 0;
        // Values start as null. An absent element stays null, and because its mask bit is clear,
        // the constructor ignores it.
        Object id = null;
        Object episodeNum = null;
        Object title = null;
        Object containerExtension = null;
        Object season = null;
        Object directSource = null;
        Object info = null;
        while(decoding != 0) {
            // Returns the next element index. -1 ends the loop, and any index outside 0–6 throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch(index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // The current value is passed back in as the previous one, so a repeated key
                    // is decoded again and the returned value replaces the earlier one.
                    id = input.decodeSerializableElement(descriptor, 0, LooseStringSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                }
                case 1: {
                    episodeNum = input.decodeSerializableElement(descriptor, 1, LooseStringSerializer.INSTANCE, episodeNum);
                    mask |= 2;
                    break;
                }
                case 2: {
                    title = input.decodeSerializableElement(descriptor, 2, LooseStringSerializer.INSTANCE, title);
                    mask |= 4;
                    break;
                }
                case 3: {
                    containerExtension = input.decodeSerializableElement(descriptor, 3, LooseStringSerializer.INSTANCE, containerExtension);
                    mask |= 8;
                    break;
                }
                case 4: {
                    season = input.decodeSerializableElement(descriptor, 4, LooseStringSerializer.INSTANCE, season);
                    mask |= 16;
                    break;
                }
                case 5: {
                    directSource = input.decodeSerializableElement(descriptor, 5, LooseStringSerializer.INSTANCE, directSource);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    // Bit 0x40 tells the constructor to keep this decoded info instead of building
                    // an empty one.
                    info = input.decodeSerializableElement(descriptor, 6, XtreamWrapperSerializer.INSTANCE, info);
                    mask |= 0x40;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }

        input.endStructure(descriptor);
        // Example: input {"id":"7","title":"Pilot"} sets mask 1|4 = 5, which gives an episode with
        // those two fields and defaults for the other five.
        return new XtreamEpisode(mask, ((String)id), ((String)episodeNum), ((String)title), ((String)containerExtension), ((String)season), ((String)directSource), ((XtreamEpisodeInfo)info));
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Uses the library default, since the type has no type parameters.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
