package backup;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/** Serializer for the sealed [Payload] hierarchy. */
public final class PrefValueSerializers {
    public static final PrefValueSerializers INSTANCE = new PrefValueSerializers();

    /**
     * Builds a new polymorphic serializer on every call.
     */
    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(Payload.class);
        // This array and the serializers array are matched by position. A new Payload subtype
        // needs an entry at the same index in both.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(Bool.class), Reflection.getOrCreateKotlinClass(FloatValue.class), Reflection.getOrCreateKotlinClass(LongValue.class),
                Reflection.getOrCreateKotlinClass(IntValue.class), Reflection.getOrCreateKotlinClass(Str.class), Reflection.getOrCreateKotlinClass(StrSet.class)};
        KSerializer[] serializers = {BoolSerializer.INSTANCE, FloatValueSerializer.INSTANCE, LongValueSerializer.INSTANCE,
                IntValueSerializer.INSTANCE, StrSerializer.INSTANCE, StrSetSerializer.INSTANCE};
        Annotation[] annotations = new Annotation[0];
        return new SealedClassSerializer("tech.jalnerex.tv.data.backup.PrefValue", baseClass, subclasses, serializers, annotations);
    }
}
