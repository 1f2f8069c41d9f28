package provision;

import q9.a_2;
import s9.e_2;
import u9.b1_2;
import u9.r0_2;
import u9.z_2;
import w9.b0_2;

/**
 * Both elements are optional. The description may be null; the error may not.
 */
public final class DeviceErrorSerializer implements z_2 {
    public static final DeviceErrorSerializer INSTANCE = new DeviceErrorSerializer();
    private static final e_2 descriptor;

    static {
        // Element order sets the indices: 0 is error, 1 is description.
        r0_2 serialDescriptor = new r0_2("tech.jalnerex.tv.data.provision.DeviceError", INSTANCE, 2);
        serialDescriptor.l("error", true);
        serialDescriptor.l("error_description", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final a_2[] a() {
        b1_2 STRING_SERIALIZER = b1_2.a;
        return new a_2[]{STRING_SERIALIZER, y8.a_2.F(STRING_SERIALIZER)};
    }

    @Override
    public final void b(b0_2 encoder, Object obj) {
        DeviceError value = (DeviceError) obj;
        e_2 descriptor2 = descriptor;
        b0_2 output = encoder.a(descriptor2);
        // Values equal to DeviceError's defaults ("" and null) are left out unless the output asks
        // for defaults.
        if (output.x(descriptor2) || !w8.i_2.a(value.error, "")) {
            output.v(descriptor2, 0, value.error);
        }
        if (output.x(descriptor2) || value.description != null) {
            output.q(descriptor2, 1, b1_2.a, value.description);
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
        while (i != 0) {
            int l = input.l(descriptor2);
            if (l == -1) {
                i = 0;
            } else if (l == 0) {
                str2 = input.g(descriptor2, 0);
                i2 |= 1;
            } else if (l != 1) {
                throw new q9.f(l);
            } else {
                // The previous value is passed in, so a repeated key replaces it.
                str = (String) input.j(descriptor2, 1, b1_2.a, str);
                i2 |= 2;
            }
        }
        input.k(descriptor2);
        // The locals run in reverse: str2 holds error and str holds description, matching the
        // constructor order.
        return new DeviceError(i2, str2, str);
    }
}
