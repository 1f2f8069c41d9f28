package app.xtream;

import platform.PrimitiveDescriptors;

import java.util.List;

/**
 * Deserializes either a JSON primitive or the first element of an array, when that is a primitive, as a string.
 * Returns an empty string if neither is available.
 */
public final class LooseFirstStringSerializer implements q9.a_2 {
    public static final LooseFirstStringSerializer INSTANCE = new LooseFirstStringSerializer();
    public static final u9.v0_2 descriptor = PrimitiveDescriptors.newPrimitiveDescriptor("tech.jalnerex.tv.LooseFirstString");

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        String val = (String) value;
        w8.i_2.e(val, "value");
        encoder.u(val);
    }

    @Override
    public final s9.e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        v9.k_2 jsonDecoder = decoder instanceof v9.k_2 ? (v9.k_2) decoder : null;
        if (jsonDecoder == null) {
            // Outside JSON decoding, the value is read with decoder.B() without the lenient
            // handling below.
            return decoder.B();
        }
        
        v9.m_2 element = jsonDecoder.u();
        // The v9.v_2 check comes before the primitive branch, so such an element gives "" rather
        // than its content.
        if (element instanceof v9.v_2) {
            return "";
        } else if (element instanceof v9.c0_2) {
            return ((v9.c0_2) element).a();
        } else if (element instanceof v9.e_2) {
            // Only the first element is used. ["mp4","mkv"] gives "mp4". An empty array, or one
            // starting with an object or array, gives "".
            v9.m_2 first = (v9.m_2) h8.l_2.l0((List) element);
            String firstString = "";
            if (first != null) {
                v9.c0_2 primitive = first instanceof v9.c0_2 ? (v9.c0_2) first : null;
                if (primitive != null) {
                    firstString = primitive.a();
                }
            }
            return firstString;
        } else {
            return "";
        }
    }
}
