package app.xtream;

import app.database.ProviderFactory;
import app.database.ValueMapper;
import app.errors.PortalException;
import app.support.CommonUtils;
import app.text.TextFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Builds player_api.php URLs from an XtreamConfig and fetches their bodies. The constructor throws
 * PortalException when the host cannot be parsed.
 */
public final class XtreamClient {
    public static final g8.p_2 httpClientLazy;
    public final y9.s_2 httpClient;
    public final v9.r json;
    public final SimpleDateFormat dateFormat;
    public final y9.o_2 baseUrl;
    public volatile Long cachedExpiry;
    public final XtreamConfig config;
    public final y9.s_2 timeoutClient;

    static {
        // One HTTP client is shared by every XtreamClient. It is created on first use.
        httpClientLazy = g8.a_2.d(new ProviderFactory(2));
    }

    public XtreamClient(XtreamConfig config) {
        super();
        try {
            y9.s_2 http = (y9.s_2) httpClientLazy.getValue();
            this.config = config;
            this.httpClient = http;
            this.json = CommonUtils.createJsonConfig(new ValueMapper(3));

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
            y9.o_2 url = null;
            try {
                y9.n_2 urlBuilder = new y9.n_2();
                // An IllegalArgumentException here just means the host is not a full URL, so the
                // next step tries again with a scheme.
                urlBuilder.e(null, trimmedHost);
                url = urlBuilder.c();
            }
            catch(IllegalArgumentException ignored) {
            }

            // Hosts given without a scheme are retried as http://
            if(url == null) {
                String withScheme = "http://".concat(trimmedHost);
                try {
                    y9.n_2 urlBuilder = new y9.n_2();
                    urlBuilder.e(null, withScheme);
                    url = urlBuilder.c();
                }
                catch(IllegalArgumentException ignored) {
                }

                if(url == null) {
                    // The message quotes the configured host before trimming.
                    throw new PortalException(TextFormat.concat("Malformed portal host: ", this.config.host), null);
                }
            }

            this.baseUrl = url;

            // Copy of the shared client with a three-minute timeout
            y9.s_2 base = this.httpClient;
            y9.r builder = new y9.r();
            // Every setting is copied from the shared client, so only the timeout set below
            // differs.
            builder.a = base.h;
            builder.b = base.i;
            h8.r.d0(base.j, builder.c);
            h8.r.d0(base.k, builder.d);
            builder.e = base.l;
            builder.f_2 = base.m;
            builder.g = base.n;
            builder.h = base.o;
            builder.i = base.p;
            builder.j = base.q;
            builder.k = base.r;
            builder.l = base.s;
            builder.m = base.t;
            builder.n = base.u;
            builder.o = base.v;
            builder.p = base.w;
            builder.q = base.x;
            builder.r = base.y;
            builder.s = base.z;
            builder.t = base.A;
            builder.u = base.B;
            builder.v = base.C;
            builder.w = base.D;
            builder.x = base.E;
            builder.y = base.F;
            builder.z = base.G;
            builder.A = base.H;
            builder.a(3L, TimeUnit.MINUTES);
            this.timeoutClient = new y9.s_2(builder);
            // UTC and Locale.US keep parsing independent of the device settings. Lenient parsing
            // rolls out-of-range fields over, so month 13 becomes January of the next year.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(true);
            this.dateFormat = format;
        }
        catch(Throwable thrown) {
            // Checked exceptions, PortalException included, are rethrown unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends a GET through the three-minute client and returns the body as a string. Non-success
     * statuses and a null body throw PortalException.
     */
    public static final String fetchBody(XtreamClient client, y9.o_2 url) {
        try {
            y9.s_2 http = client.timeoutClient;
            // Plain GET request without headers or tags
            Map tags = new LinkedHashMap<>();
            ArrayList<String> headerValues = new ArrayList<>(20);
            y9.m_2 headers = new y9.m_2(headerValues.toArray(new String[0]));
            byte[] emptyBytes = z9.b_2.a;
            Map requestTags;
            if(tags.isEmpty()) {
                requestTags = h8.u_2.h;
            }
            else {
                requestTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }

            y9.z_2 response = http.a(new y9.u_2(url, "GET", headers, null, requestTags)).f();
            int code = response.k;
            String body;
            try {
                if(!response.d()) {
                    String message;
                    // These codes mean the portal rejected the account itself
                    if(code != 401 && code != 403 && code != 451) {
                        message = null;
                    }
                    else {
                        message = "The portal refused this account (HTTP " + code + ") — it looks expired or blocked.";
                    }

                    if(message == null) {
                        message = "HTTP " + code + " from " + url.b();
                    }

                    throw new PortalException(message, null);
                }

                y9.b0_2 responseBody = response.n;
                if(responseBody == null) {
                    throw new PortalException("Empty body from ".concat(url.b()), null);
                }

                body = responseBody.o();
            }
            catch(Throwable error) {
                // Before the error propagates, the finally hands the response and the error to
                // s6.a0_2.m.
                try {
                    throw error;
                }
                finally {
                    s6.a0_2.m(response, error);
                }
            }

            // This close runs only when the body was read without error.
            response.close();
            return body;
        }
        catch(Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final y9.o_2 buildApiUrl(XtreamClient client, String action) {
        y9.n_2 url = client.baseUrl.f();
        url.a("player_api.php");
        XtreamConfig config = client.config;
        url.b("username", config.username);
        url.b("password", config.password);
        if(action != null) {
            url.b("action", action);
        }

        return url.c();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
