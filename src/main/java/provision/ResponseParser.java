package provision;

/**
 * Turns a playlists HTTP response into a FetchResult. Every failure path yields NotFetchedResult
 * rather than throwing.
 */
public abstract class ResponseParser {

    public static final v9.r json = a.a_2.f(new JsonSettings(2));

    public static final FetchResult parse(String body, int code) {
        Object parsed;
        Object parsed2;

        v9.c_2 json2 = json;
        // Only a 401 whose error field is exactly "invalid_token" gives InvalidTokenResult. An
        // unparsable body there counts as a mismatch.
        if (code == 401) {
            try {
                parsed2 = ((DeviceError) json2.b(body, (q9.a_2) DeviceError.Companion.serializer())).error;
            } catch (final Throwable th) {
                parsed2 = g8.a_2.b(th);
            }
            if(w8.i_2.a((String) (parsed2 instanceof g8.m_2 ? null : parsed2), "invalid_token")) {
                return InvalidTokenResult.INSTANCE;
            }
        }
        FetchResult result = NotFetchedResult.INSTANCE;
        parsed = result;
        // Codes 200–299 are accepted: 299 passes, 300 does not. Other statuses end as
        // NotFetchedResult.
        if (200 <= code && code < 300) {
            try {
                v9.m_2 n = json2.d(body);
                boolean isVaild = false;
                v9.y_2 jsonObject = n instanceof v9.y_2 ? (v9.y_2) n : null;
                // The body must be an object whose "playlists" entry is an array
                if(jsonObject != null) {
                    Object note = jsonObject.get("playlists");
                    isVaild = note instanceof v9.e_2;
                }
                if(!isVaild) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                parsed = new Fresh((ProvisionPayload) json2.b(body, (q9.a_2) ProvisionPayload.Companion.serializer()));
            } catch (final Throwable th_2) {
                parsed = g8.a_2.b(th_2);
            }
            // A failed shape check or a failed decode both fall back to NotFetchedResult.
            result = (FetchResult) (parsed instanceof g8.m_2 ? result : parsed);
        }
        return result;
    }
}
