/*
 * Turns a status code and body into a FetchResult using its own Json instance. A 401 whose body
 * decodes to error "invalid_token" yields InvalidTokenResult. A 2xx body that is an object with a
 * "playlists" array and decodes as ProvisionPayload yields Fresh. Every other case, including
 * decoding errors, yields NotFetchedResult without throwing.
 */
package provision;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

public abstract class ResponseParser {

    public static final Json json = JsonKt.Json(Json.Default, new JsonSettings(2));

    public static final FetchResult parse(String body, int code) {
        Object parsed;
        Object parsed2;

        Json json2 = json;
        if (code == 401) {
            try {
                // A 401 body that fails to decode, or that carries another error value, falls
                // through. Since 401 is outside 2xx, the result is NotFetchedResult.
                parsed2 = ((DeviceError) json2.decodeFromString(DeviceError.Companion.serializer(), body)).error;
            } catch (final Throwable th) {
                parsed2 = ResultKt.createFailure(th);
            }
            if(Intrinsics.areEqual((String) (parsed2 instanceof Result.Failure ? null : parsed2), "invalid_token")) {
                return InvalidTokenResult.INSTANCE;
            }
        }
        FetchResult result = NotFetchedResult.INSTANCE;
        parsed = result;
        // Example: code 200 with {"playlists":{}} fails the array check and returns
        // NotFetchedResult. Code 204 with an empty body fails to parse and returns the same.
        if (200 <= code && code < 300) {
            try {
                JsonElement n = json2.parseToJsonElement(body);
                boolean isVaild = false;
                JsonObject jsonObject = n instanceof JsonObject ? (JsonObject) n : null;
                // The body must be an object whose "playlists" entry is an array
                if(jsonObject != null) {
                    Object note = jsonObject.get("playlists");
                    isVaild = note instanceof JsonArray;
                }
                if(!isVaild) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                parsed = new Fresh((ProvisionPayload) json2.decodeFromString(ProvisionPayload.Companion.serializer(), body));
            } catch (final Throwable th_2) {
                parsed = ResultKt.createFailure(th_2);
            }
            result = (FetchResult) (parsed instanceof Result.Failure ? result : parsed);
        }
        return result;
    }
}
