package app.xtream;

/**
 * Seven optional elements with indexes 0–6 in declaration order. Index n sets mask bit 1<<n in
 * XtreamEpisode.
 */
public final class XtreamEpisodeSerializer implements u9.z_2 {
    public static final XtreamEpisodeSerializer INSTANCE;
    private static final s9.e_2 descriptor;

    static {
        INSTANCE = new XtreamEpisodeSerializer();
        // The 7 must equal the number of elements added below.
        u9.r0_2 serialDescriptor = new u9.r0_2("tech.jalnerex.tv.data.xtream.XtreamEpisode", XtreamEpisodeSerializer.INSTANCE, 7);
        // true marks the element optional, so a missing JSON key falls back to the constructor
        // default.
        serialDescriptor.l("id", true);
        serialDescriptor.l("episode_num", true);
        serialDescriptor.l("title", true);
        serialDescriptor.l("container_extension", true);
        serialDescriptor.l("season", true);
        serialDescriptor.l("direct_source", true);
        serialDescriptor.l("info", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q9.a_2[] a() {
        // Slot order must match element indexes. Slots 0–5 are strings read through
        // LooseStringSerializer, and slot 6 is info.
        return new q9.a_2[]{LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, LooseStringSerializer.INSTANCE, XtreamWrapperSerializer.INSTANCE};
    }

    // Fields still at their default are written only when the format asks for defaults
    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamEpisode episode = (XtreamEpisode)value;
        s9.e_2 descriptor = XtreamEpisodeSerializer.descriptor;
        w9.b0_2 output = encoder.a(descriptor);
        if(output.x(descriptor) || !w8.i_2.a(episode.id, "")) {
            output.r(descriptor, 0, LooseStringSerializer.INSTANCE, episode.id);
        }

        if(output.x(descriptor) || !w8.i_2.a(episode.episodeNum, "")) {
            output.r(descriptor, 1, LooseStringSerializer.INSTANCE, episode.episodeNum);
        }

        if(output.x(descriptor) || !w8.i_2.a(episode.title, "")) {
            output.r(descriptor, 2, LooseStringSerializer.INSTANCE, episode.title);
        }

        if(output.x(descriptor) || !w8.i_2.a(episode.containerExtension, "")) {
            output.r(descriptor, 3, LooseStringSerializer.INSTANCE, episode.containerExtension);
        }

        if(output.x(descriptor) || !w8.i_2.a(episode.season, "")) {
            output.r(descriptor, 4, LooseStringSerializer.INSTANCE, episode.season);
        }

        if(output.x(descriptor) || !w8.i_2.a(episode.directSource, "")) {
            output.r(descriptor, 5, LooseStringSerializer.INSTANCE, episode.directSource);
        }

        // Each call builds a new XtreamEpisodeInfo only to compare it against the default.
        if(output.x(descriptor) || !w8.i_2.a(episode.info, new XtreamEpisodeInfo())) {
            output.r(descriptor, 6, XtreamWrapperSerializer.INSTANCE, episode.info);
        }

        output.w(descriptor);
    }

    @Override
    public final s9.e_2 c() {
        return XtreamEpisodeSerializer.descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        s9.e_2 descriptor = XtreamEpisodeSerializer.descriptor;
        t9.a_2 input = decoder.y(descriptor);
        int decoding = 1;
        int mask = 0;
        Object id = null;
        Object episodeNum = null;
        Object title = null;
        Object containerExtension = null;
        Object season = null;
        Object directSource = null;
        Object info = null;
        while(decoding != 0) {
            // Returns the next element index. -1 ends the loop, and any index outside 0–6 throws
            // q9.f.
            int index = input.l(descriptor);
            switch(index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // The earlier value is passed in, so a repeated key decodes again and its bit
                    // stays set.
                    id = input.z(descriptor, 0, LooseStringSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                }
                case 1: {
                    episodeNum = input.z(descriptor, 1, LooseStringSerializer.INSTANCE, episodeNum);
                    mask |= 2;
                    break;
                }
                case 2: {
                    title = input.z(descriptor, 2, LooseStringSerializer.INSTANCE, title);
                    mask |= 4;
                    break;
                }
                case 3: {
                    containerExtension = input.z(descriptor, 3, LooseStringSerializer.INSTANCE, containerExtension);
                    mask |= 8;
                    break;
                }
                case 4: {
                    season = input.z(descriptor, 4, LooseStringSerializer.INSTANCE, season);
                    mask |= 16;
                    break;
                }
                case 5: {
                    directSource = input.z(descriptor, 5, LooseStringSerializer.INSTANCE, directSource);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    info = input.z(descriptor, 6, XtreamWrapperSerializer.INSTANCE, info);
                    mask |= 0x40;
                    break;
                }
                default: {
                    throw new q9.f(index);
                }
            }
        }

        // Closes the structure and must come after the loop ends.
        input.k(descriptor);
        // Fields that were never read are still null here. The constructor replaces them through
        // the mask.
        return new XtreamEpisode(mask, ((String)id), ((String)episodeNum), ((String)title), ((String)containerExtension), ((String)season), ((String)directSource), ((XtreamEpisodeInfo)info));
    }
}
