/*
 * Reads and writes Licence through kotlinx.serialization, with four optional elements keyed
 * status, plan, expires_at and label. serialize skips any element still at its default unless the
 * output requests defaults. deserialize accepts elements in any order, records a bit for each and
 * relies on the Licence constructor for defaults. Indices 0 to 3 tie together the descriptor,
 * childSerializers, serialize and deserialize.
 */
package provision;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LicenceSerializer implements GeneratedSerializer {
    public static final LicenceSerializer INSTANCE = new LicenceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // All four elements are marked optional, so {} decodes to a Licence with empty strings and
        // a null expiresAt.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("tech.jalnerex.tv.data.provision.Licence", INSTANCE, 4);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("plan", true);
        serialDescriptor.addElement("expires_at", true);
        serialDescriptor.addElement("label", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer STRING_SERIALIZER = StringSerializer.INSTANCE;
        // Index 2 is nullable because expiresAt may be null. The others are plain strings.
        return new KSerializer[]{STRING_SERIALIZER, STRING_SERIALIZER, BuiltinSerializersKt.getNullable(STRING_SERIALIZER), STRING_SERIALIZER};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Licence value = (Licence) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.status, "")) {
            output.encodeStringElement(descriptor2, 0, value.status);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(value.plan, "")) {
            output.encodeStringElement(descriptor2, 1, value.plan);
        }
        // The default for expiresAt is null, so any non-null date is written. A null date is
        // written only when defaults are requested, and it goes through the nullable path.
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.expiresAt != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, value.expiresAt);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(value.label, "")) {
            output.encodeStringElement(descriptor2, 3, value.label);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor2);
        int i = 1;
        int i2 = 0;
        // str4, str3, str2 and str hold status, plan, expires_at and label, in the same order as
        // the constructor arguments at the end.
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (i != 0) {
            int l = input.decodeElementIndex(descriptor2);
            if (l == -1) {
                i = 0;
            } else if (l == 0) {
                str4 = input.decodeStringElement(descriptor2, 0);
                i2 |= 1;
            } else if (l == 1) {
                str3 = input.decodeStringElement(descriptor2, 1);
                i2 |= 2;
            } else if (l == 2) {
                // A JSON null sets bit 4 and passes null through, which matches the default.
                str2 = (String) input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str2);
                i2 |= 4;
            } else if (l != 3) {
                throw new UnknownFieldException(l);
            } else {
                str = input.decodeStringElement(descriptor2, 3);
                i2 |= 8;
            }
        }
        input.endStructure(descriptor2);
        // Example: {"plan":"pro","label":"x"} gives i2 = 2|8 = 10, so status becomes "" and
        // expiresAt null.
        return new Licence(i2, str4, str3, str2, str);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
