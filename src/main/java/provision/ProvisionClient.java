/*
 * Holds one OkHttpClient shared by every instance and a Json configured through JsonSettings. It
 * also offers a blocking POST helper that sends a JSON string body. ProvisionLambda uses both
 * fields: the client for its GET and POST calls, and the json for encoding requests and decoding
 * device codes.
 */
package provision;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ProvisionClient {

    /**
     * Built once in the static block with a 10 second connect timeout and a 15 second read
     * timeout. Every ProvisionClient points at this same instance.
     */
    public static final OkHttpClient SHARED_CLIENT;

    public static final MediaType JSON_MEDIA_TYPE;
    public final OkHttpClient client;
    public final Json json;

    static {
        JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        long CONNECT_TIMEOUT = 10;
        long READ_TIMEOUT = 15;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(CONNECT_TIMEOUT, timeUnit);
        builder.readTimeout(READ_TIMEOUT, timeUnit);
        SHARED_CLIENT = builder.build();
    }

    public ProvisionClient() {
        this.client = SHARED_CLIENT;
        this.json = JsonKt.Json(Json.Default, new JsonSettings(1));
    }

    /**
     * Sends str2 as the body of a POST to the URL str and returns the live Response, which the
     * caller must close. execute blocks, and network failures surface as IOException.
     */
    public static final Response post(ProvisionClient repository, String str, String str2) throws java.io.IOException {
        OkHttpClient client = repository.client;
        Request.Builder builder = new Request.Builder();

        builder.url(str);
        builder.header("User-Agent", "StreamClient/Android");
        Charset defaultCharset = Charsets.UTF_8;
        MediaType mediaType = JSON_MEDIA_TYPE;

        // Because JSON_MEDIA_TYPE already names utf-8, the else branch runs and the body is
        // encoded with that charset.
        if (mediaType != null) {
            Charset declaredCharset = mediaType.charset(null);
            if (declaredCharset == null) {
                // No charset in the media type: append UTF-8 and keep encoding with the default
                String str3 = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = MediaType.get(str3);
                } catch (IllegalArgumentException e) {
                }
            } else {
                defaultCharset = declaredCharset;
            }
        }
        byte[] bArr = str2.getBytes(defaultCharset);
        int length = bArr.length;
        // RequestBody.create checks the offset and count against the array itself.
        builder.method("POST", RequestBody.create(bArr, mediaType, 0, length));
        Request request = builder.build();
        return client.newCall(request).execute();
    }
}
