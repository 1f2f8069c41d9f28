package provision;

import q9.a_2;
import s9.e_2;
import u9.b1_2;
import u9.k0_2;
import u9.r0_2;
import u9.z_2;
import w9.b0_2;

public final class DeviceCodeSerializer implements z_2 {
    public static final DeviceCodeSerializer INSTANCE = new DeviceCodeSerializer();
    private static final e_2 descriptor;

    static {
        // The element order fixes the indices 0–4 used by encode and decode. Indices 0–2 are
        // flagged false and map to the mask 7 that DeviceCode requires. Indices 3 and 4 are
        // flagged true.
        r0_2 serialDescriptor = new r0_2("tech.jalnerex.tv.data.provision.DeviceCode", INSTANCE, 5);
        serialDescriptor.l("device_code", false);
        serialDescriptor.l("user_code", false);
        serialDescriptor.l("verification_uri", false);
        serialDescriptor.l("expires_in", true);
        serialDescriptor.l("interval", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final a_2[] a() {
        k0_2 longSerializer = k0_2.a;
        // Entries follow descriptor order: three strings, then two longs.
        return new a_2[]{b1_2.a, b1_2.a, b1_2.a, longSerializer, longSerializer};
    }

    @Override
    public final void b(b0_2 encoder, Object obj) {
        DeviceCode value = (DeviceCode) obj;
        e_2 descriptor2 = descriptor;
        b0_2 output = encoder.a(descriptor2);
        output.v(descriptor2, 0, value.deviceCode);
        output.v(descriptor2, 1, value.userCode);
        output.v(descriptor2, 2, value.verificationUri);
        // Default values are only written when the output asks for defaults
        if (output.x(descriptor2) || value.expiresInSeconds != 900) {
            output.o(descriptor2, 3, value.expiresInSeconds);
        }
        // The skip test must use the same 900 and 5 that the DeviceCode constructor falls back to,
        // or an omitted value would decode differently.
        if (output.x(descriptor2) || value.intervalSeconds != 5) {
            output.o(descriptor2, 4, value.intervalSeconds);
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
        // These zeros are only placeholders. Unless bit 8 or 16 is set, DeviceCode replaces them
        // with 900 and 5.
        long intervalSeconds = 0;
        long expiresInSeconds = 0;
        String deviceCode = null;
        int i = 1;
        int i2 = 0;
        String verificationUri = null;
        String userCode = null;
        while (i != 0) {
            // -1 ends the loop. Each index found sets its own presence bit: 1, 2, 4, 8 or 0x10.
            int index = input.l(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // An index outside 0–4 aborts decoding.
                                    throw new q9.f(index);
                                }
                                intervalSeconds = input.m(descriptor2, 4);
                                i2 |= 0x10;
                            } else {
                                expiresInSeconds = input.m(descriptor2, 3);
                                i2 |= 8;
                            }
                        } else {
                            verificationUri = input.g(descriptor2, 2);
                            i2 |= 4;
                        }
                    } else {
                        userCode = input.g(descriptor2, 1);
                        i2 |= 2;
                    }
                } else {
                    deviceCode = input.g(descriptor2, 0);
                    i2 |= 1;
                }
            } else {
                i = 0;
            }
        }
        input.k(descriptor2);
        // Example: a body with only the three required fields gives mask 7, so expiry becomes 900
        // and interval 5.
        return new DeviceCode(i2, deviceCode, userCode, verificationUri, expiresInSeconds, intervalSeconds);
    }
}
