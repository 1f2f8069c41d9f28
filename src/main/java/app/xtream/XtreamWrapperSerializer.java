package app.xtream;

/**
 * The serializer for XtreamEpisodeInfo; anything other than a JSON object decodes to an empty instance.
 */
public final class XtreamWrapperSerializer implements q9.a_2 {
    public static final XtreamWrapperSerializer INSTANCE = new XtreamWrapperSerializer();
    public static final q9.a_2 delegateSerializer;
    public static final s9.e_2 descriptor;

    static {
        // The descriptor is taken from the delegate, so this serializer presents the same shape as
        // XtreamEpisodeInfo.
        delegateSerializer = XtreamEpisodeInfo.Companion.serializer();
        descriptor = delegateSerializer.c();
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        XtreamEpisodeInfo val = (XtreamEpisodeInfo) value;
        w8.i_2.e(val, "value");
        delegateSerializer.b(encoder, val);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        // A non-JSON decoder gives a fresh empty XtreamEpisodeInfo instead of failing.
        v9.k_2 jsonDecoder = decoder instanceof v9.k_2 ? (v9.k_2) decoder : null;
        if (jsonDecoder == null) {
            return new XtreamEpisodeInfo();
        }
        
        v9.m_2 element = jsonDecoder.u();
        if (element instanceof v9.y_2) {
            // The element is read once and then passed to the delegate through jsonDecoder.p().
            // Any other element kind yields an empty instance.
            return (XtreamEpisodeInfo) jsonDecoder.p().a(delegateSerializer, element);
        } else {
            return new XtreamEpisodeInfo();
        }
    }
}
