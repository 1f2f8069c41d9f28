/*
 * Builds Xtream player_api URLs from a configured portal and fetches their bodies as strings over
 * HTTP. The constructor normalises the host into baseUrl. It also derives a client with a
 * three-minute call timeout from one lazily created OkHttpClient that every instance shares, and
 * it prepares a UTC date format. buildApiUrl adds player_api.php, the credentials and an optional
 * action to baseUrl. fetchBody runs a blocking GET on such a URL and turns non-success codes and
 * missing bodies into PortalException.
 */
package app.xtream;

import app.database.ProviderFactory;
import app.database.StringFormat;
import app.database.ValueMapper;
import app.errors.PortalException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class XtreamClient {
    /**
     * Created on the first getValue and then shared by every XtreamClient.
     */
    public static final Lazy httpClientLazy;
    public final OkHttpClient httpClient;
    public final Json json;
    public final SimpleDateFormat dateFormat;
    public final HttpUrl baseUrl;
    public volatile Long serverTimeOffset;
    public final XtreamConfig config;
    public final OkHttpClient timeoutClient;

    static {
        httpClientLazy = LazyKt.lazy(new ProviderFactory(2));
    }

    public XtreamClient(XtreamConfig config) {
        super();
        try {
            OkHttpClient http = (OkHttpClient) httpClientLazy.getValue();
            this.config = config;
            this.httpClient = http;
            this.json = JsonKt.Json(Json.Default, new ValueMapper(3));

            // Drop trailing slashes from the configured host
            String host = config.host;
            char[] trimChars = new char[]{'/'};
            int end = host.length() - 1;
            CharSequence trimmed = "";
            while(end >= 0) {
                char ch = host.charAt(end);
                boolean isTrimChar = false;
                for(char trimChar : trimChars) {
                    if(ch == trimChar) {
                        isTrimChar = true;
                        break;
                    }
                }

                if(!isTrimChar) {
                    trimmed = host.subSequence(0, end + 1);
                    break;
                }

                end--;
            }

            String trimmedHost = trimmed.toString();
            HttpUrl url = null;
            try {
                // HttpUrl.parse gives null when the text is not a full http or https URL, as with
                // a host written without a scheme.
                url = HttpUrl.parse(trimmedHost);
            }
            catch(IllegalArgumentException ignored) {
            }

            // Hosts given without a scheme are retried as http://
            if(url == null) {
                String withScheme = "http://".concat(trimmedHost);
                try {
                    url = HttpUrl.parse(withScheme);
                }
                catch(IllegalArgumentException ignored) {
                }

                if(url == null) {
                    // The message quotes the configured host as given, before trimming; config is
                    // already assigned, so it can be read here.
                    throw new PortalException(StringFormat.concat("Malformed portal host: ", this.config.host), null);
                }
            }

            this.baseUrl = url;

            // Copy of the shared client with a three-minute timeout
            OkHttpClient base = this.httpClient;
            OkHttpClient.Builder builder = base.newBuilder();
            builder.callTimeout(3L, TimeUnit.MINUTES);
            this.timeoutClient = builder.build();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // With lenient parsing, out-of-range fields roll over into the next unit instead of
            // failing.
            format.setLenient(true);
            this.dateFormat = format;
        }
        catch(Throwable thrown) {
            // Rethrows whatever was thrown, unchanged, including PortalException.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Blocking: returns the whole body text or throws, and the calling thread can wait up to the
     * three-minute call timeout.
     */
    public static final String fetchBody(XtreamClient client, HttpUrl url) {
        try {
            OkHttpClient http = client.timeoutClient;
            // Plain GET request without headers or tags
            Response response = http.newCall(new Request.Builder().url(url).build()).execute();
            int code = response.code();
            String body;
            try {
                if(!response.isSuccessful()) {
                    String message;
                    // These codes mean the portal rejected the account itself
                    if(code != 401 && code != 403 && code != 451) {
                        message = null;
                    }
                    else {
                        message = "The portal refused this account (HTTP " + code + ") — it looks expired or blocked.";
                    }

                    if(message == null) {
                        // redact strips the query, so the username and password that buildApiUrl
                        // adds stay out of the message.
                        message = "HTTP " + code + " from " + url.redact();
                    }

                    throw new PortalException(message, null);
                }

                ResponseBody responseBody = response.body();
                if(responseBody == null) {
                    throw new PortalException("Empty body from ".concat(url.redact()), null);
                }

                // string() reads the whole body into memory before the response is closed below.
                body = responseBody.string();
            }
            catch(Throwable error) {
                // Before the error propagates, the finally hands the response and the error to
                // CloseableKt.closeFinally.
                try {
                    throw error;
                }
                finally {
                    // Closes the response. If closing fails, that failure is attached to error as
                    // suppressed, so error stays the one thrown.
                    CloseableKt.closeFinally(response, error);
                }
            }

            // Reached only on success; the error path has already closed the response in its
            // finally.
            response.close();
            return body;
        }
        catch(Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final HttpUrl buildApiUrl(XtreamClient client, String action) {
        HttpUrl.Builder url = client.baseUrl.newBuilder();
        url.addPathSegment("player_api.php");
        XtreamConfig config = client.config;
        url.addQueryParameter("username", config.username);
        url.addQueryParameter("password", config.password);
        if(action != null) {
            url.addQueryParameter("action", action);
        }

        return url.build();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
