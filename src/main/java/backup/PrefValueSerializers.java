package backup;

import java.lang.annotation.Annotation;

/** Serializer for the sealed [PrefValue] hierarchy. */
public final class PrefValueSerializers {
    public static final PrefValueSerializers INSTANCE = new PrefValueSerializers();

    /**
     * Builds a new polymorphic serializer on every call.
     */
    public final q9.a_2 serializer() {
        w8.e_2 baseClass = w8.t_2.a(PrefValue.class);
        // This array and the serializers array are matched by position. A new PrefValue subtype
        // needs an entry at the same index in both.
        c9.b_2[] subclasses = {w8.t_2.a(Bool.class), w8.t_2.a(FloatValue.class), w8.t_2.a(LongValue.class),
                w8.t_2.a(IntValue.class), w8.t_2.a(Str.class), w8.t_2.a(StrSet.class)};
        q9.a_2[] serializers = {BoolSerializer.INSTANCE, FloatValueSerializer.INSTANCE, LongValueSerializer.INSTANCE,
                IntValueSerializer.INSTANCE, StrSerializer.INSTANCE, StrSetSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new q9.d_2(baseClass, subclasses, serializers, annotations);
    }
}
