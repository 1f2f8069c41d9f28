package provision;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

/**
 * Sends provisioning requests through one client shared by every instance.
 */
public final class ProvisionClient {

    public static final y9.s_2 SHARED_CLIENT;

    public static final y9.q JSON_MEDIA_TYPE;
    public final y9.s_2 client;
    public final v9.r json;

    static {
        JSON_MEDIA_TYPE = y9.x_2.h("application/json; charset=utf-8");
        y9.r builder = new y9.r();
        long CONNECT_TIMEOUT = 10;
        long READ_TIMEOUT = 15;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Timeouts of 10 and 15 are applied once, to the single client that all instances reuse.
        builder.b(CONNECT_TIMEOUT);
        builder.c(READ_TIMEOUT, timeUnit);
        SHARED_CLIENT = new y9.s_2(builder);
    }

    public ProvisionClient() {
        this.client = SHARED_CLIENT;
        this.json = a.a_2.f(new JsonSettings(1));
    }

    /**
     * Sends only a User-Agent header, with no Authorization. ProvisionLambda closes the returned
     * response after reading it.
     */
    public static final y9.z_2 post(ProvisionClient repository, String str, String str2) {
        y9.s_2 client = repository.client;
        c2.m_2 builder = new c2.m_2();

        builder.q(str);
        builder.j("User-Agent", "StreamClient/Android");
        Charset defaultCharset = e9.a_2.a;
        y9.q mediaType = JSON_MEDIA_TYPE;

        // A charset declared in the media type replaces the default used to encode the body.
        if (mediaType != null) {
            Charset declaredCharset = mediaType.a(null);
            if (declaredCharset == null) {
                // No charset in the media type: append UTF-8 and keep encoding with the default
                String str3 = mediaType + "; charset=utf-8";
                // If the rebuilt type fails to parse, mediaType stays null and the body is sent
                // without one.
                mediaType = null;
                try {
                    mediaType = y9.x_2.h(str3);
                } catch (IllegalArgumentException e) {
                }
            } else {
                defaultCharset = declaredCharset;
            }
        }
        // The declared length is the encoded byte count, not the string length.
        byte[] bArr = str2.getBytes(defaultCharset);
        int length = bArr.length;
        z9.b_2.c(bArr.length, 0, length);
        builder.l("POST", new y9.w_2(mediaType, length, bArr));
        y9.u_2 request = builder.f();
        return client.a(request).f();
    }
}
