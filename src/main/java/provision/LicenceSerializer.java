package provision;

import q9.a_2;
import s9.e_2;
import u9.b1_2;
import u9.r0_2;
import u9.z_2;
import w9.b0_2;

/**
 * All four elements are optional. Only expires_at may be null.
 */
public final class LicenceSerializer implements z_2 {
    public static final LicenceSerializer INSTANCE = new LicenceSerializer();
    private static final e_2 descriptor;

    static {
        // Element order sets the indices 0–3 and the presence bits 1, 2, 4 and 8.
        r0_2 serialDescriptor = new r0_2("tech.jalnerex.tv.data.provision.Licence", INSTANCE, 4);
        serialDescriptor.l("status", true);
        serialDescriptor.l("plan", true);
        serialDescriptor.l("expires_at", true);
        serialDescriptor.l("label", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final a_2[] a() {
        b1_2 STRING_SERIALIZER = b1_2.a;
        return new a_2[]{STRING_SERIALIZER, STRING_SERIALIZER, y8.a_2.F(STRING_SERIALIZER), STRING_SERIALIZER};
    }

    @Override
    public final void b(b0_2 encoder, Object obj) {
        Licence value = (Licence) obj;
        e_2 descriptor2 = descriptor;
        b0_2 output = encoder.a(descriptor2);
        // Values equal to Licence's defaults ("", and null for expiresAt) are skipped unless the
        // output asks for defaults.
        if (output.x(descriptor2) || !w8.i_2.a(value.status, "")) {
            output.v(descriptor2, 0, value.status);
        }
        if (output.x(descriptor2) || !w8.i_2.a(value.plan, "")) {
            output.v(descriptor2, 1, value.plan);
        }
        if (output.x(descriptor2) || value.expiresAt != null) {
            output.q(descriptor2, 2, b1_2.a, value.expiresAt);
        }
        if (output.x(descriptor2) || !w8.i_2.a(value.label, "")) {
            output.v(descriptor2, 3, value.label);
        }
        output.w(descriptor2);
    }

    @Override
    public final e_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(t9.b_2 decoder) {
        e_2 descriptor2 = descriptor;
        t9.a_2 input = decoder.y(descriptor2);
        int i = 1;
        int i2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        while (i != 0) {
            int l = input.l(descriptor2);
            if (l == -1) {
                i = 0;
            } else if (l == 0) {
                str4 = input.g(descriptor2, 0);
                i2 |= 1;
            } else if (l == 1) {
                str3 = input.g(descriptor2, 1);
                i2 |= 2;
            } else if (l == 2) {
                // The previous value is passed in, so a repeated key replaces it.
                str2 = (String) input.j(descriptor2, 2, b1_2.a, str2);
                i2 |= 4;
            } else if (l != 3) {
                throw new q9.f(l);
            } else {
                str = input.g(descriptor2, 3);
                i2 |= 8;
            }
        }
        input.k(descriptor2);
        // Locals are in reverse: str4, str3, str2 and str carry status, plan, expiresAt and label.
        return new Licence(i2, str4, str3, str2, str);
    }
}
