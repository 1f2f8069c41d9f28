package app.xtream;

import java.util.Map;

/**
 * The serializer for the `episodes` map in `XtreamSeriesInfoResponse`; anything other than a JSON object
 * decodes to an empty map.
 */
public final class SeriesEpisodesMapSerializer implements q9.a_2 {
    public static final SeriesEpisodesMapSerializer INSTANCE = new SeriesEpisodesMapSerializer();
    public static final u9.g0_2 mapSerializer;
    public static final s9.e_2 descriptor;

    static {
        // The episode serializer is wrapped twice through y8.a_2 before use, and the descriptor
        // comes from the resulting mapSerializer.
        u9.b1_2 primitiveSerializers = u9.b1_2.a;
        q9.a_2 serializer = y8.a_2.d(XtreamEpisode.Companion.serializer());
        mapSerializer = y8.a_2.e(serializer);
        descriptor = mapSerializer.b;
    }

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        Map val = (Map) value;
        w8.i_2.e(val, "value");
        mapSerializer.b(encoder, val);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        // map stays null for a non-JSON decoder or a non-object element. Either case ends in
        // h8.u_2.h.
        Map map = null;
        v9.k_2 jsonDecoder = decoder instanceof v9.k_2 ? (v9.k_2) decoder : null;
        if (jsonDecoder != null) {
            v9.m_2 element = jsonDecoder.u();
            if (element instanceof v9.y_2) {
                map = (Map) jsonDecoder.p().a(mapSerializer, element);
            }
        }
        
        // h8.u_2.h is the same value XtreamSeriesInfoResponse uses as its default and skips when
        // encoding.
        return map == null ? h8.u_2.h : map;
    }
}
