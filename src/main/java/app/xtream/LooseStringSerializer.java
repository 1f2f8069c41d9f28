package app.xtream;

import platform.PrimitiveDescriptors;

/**
 * Serializes/deserializes a String leniently.
 * A JSON primitive decodes to its content; a JSON null or any non-primitive decodes to an empty string.
 */
public final class LooseStringSerializer implements q9.a_2 {
    public static final LooseStringSerializer INSTANCE = new LooseStringSerializer();
    public static final u9.v0_2 descriptor = PrimitiveDescriptors.newPrimitiveDescriptor("tech.jalnerex.tv.LooseString");

    @Override
    public final void b(w9.b0_2 encoder, Object value) {
        String val = (String) value;
        w8.i_2.e(val, "value");
        // Encoding always writes the plain string. The leniency applies only when decoding.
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
            return decoder.B();
        }
        
        v9.m_2 element = jsonDecoder.u();
        // Only a v9.c0_2 element that is not a v9.v_2 yields content. An object or array gives ""
        // instead of an error, and a numeric id such as 42 reads as "42".
        if (element instanceof v9.v_2 || !(element instanceof v9.c0_2)) {
            return "";
        }
        return ((v9.c0_2) element).a();
    }
}
