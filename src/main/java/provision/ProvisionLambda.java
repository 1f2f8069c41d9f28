package provision;

import android.util.Log;

/**
 * Coroutine body used by {@link ProvisionClient}: mode 0 fetches the device playlists
 * with a bearer token, any other mode requests a new device code.
 */
public final class ProvisionLambda extends m8.i_2 implements v8.e_2 {

    /**
     * 0 selects the authenticated fetch. Any other value selects the code request, and k always
     * rebuilds that case as mode 1.
     */
    public final int mode;
    public Object scope;
    public final ProvisionClient repository;
    public final String token;

    public ProvisionLambda(ProvisionClient provisionRepository, String str, k8.c_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repository = provisionRepository;
        this.token = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch(this.mode) {
            case 0:
                ProvisionLambda fetchAuthenticated = (ProvisionLambda) k(obj, (k8.c_2) obj2);
                return fetchAuthenticated.q(g8.a0_2.a);
            default:
                ProvisionLambda requestCode = (ProvisionLambda) k(obj, (k8.c_2) obj2);
                return requestCode.q(g8.a0_2.a);
        }
    }

    @Override
    public final k8.c_2 k(Object obj, k8.c_2 continuation) {
        // Every invocation runs on a new instance carrying the same repository, token and mode.
        // The incoming obj is stored as its scope.
        switch(this.mode) {
            case 0:
                String token = this.token;
                ProvisionLambda fetchAuthenticated = new ProvisionLambda(this.repository, token, continuation, 0);
                fetchAuthenticated.scope = obj;
                return fetchAuthenticated;
            default:
                String token_2 = this.token;
                ProvisionLambda requestCode = new ProvisionLambda(this.repository, token_2, continuation, 1);
                requestCode.scope = obj;
                return requestCode;
        }
    }

    @Override
    public final Object q(Object result) {
        switch(this.mode) {
            case 0: {
                ProvisionClient repository = this.repository;
                // No request is sent unless both base-URL checks pass. Otherwise the result stays
                // NotFetchedResult.
                boolean blank = e9.j_2.n0("https://api.provider.example");
                Object fetchResult = NotFetchedResult.INSTANCE;
                if (!blank && e9.r.Y("https://api.provider.example", "https://", true)) {
                    String token = this.token;
                    // Holds either the parsed result or a wrapped failure
                    Object response;
                    try {
                        c2.m_2 builder = new c2.m_2();
                        builder.q("https://api.provider.example/api/v1/device/playlists");
                        // A null token throws here, inside the try. The error is wrapped, logged
                        // and ends as NotFetchedResult.
                        builder.j("Authorization", "Bearer ".concat(token));
                        builder.j("User-Agent", "StreamClient/Android");
                        builder.l("GET", null);
                        y9.u_2 request = builder.f();
                        y9.z_2 httpResponse = repository.client.a(request).f();
                        try {
                            int code = httpResponse.k;
                            y9.b0_2 responseBody = httpResponse.n;
                            // A missing body is parsed as "", so ResponseParser always gets a
                            // string.
                            String body = null;
                            if (responseBody != null) {
                                body = responseBody.o();
                            }
                            response = ResponseParser.parse(body == null ? "" : body, code);
                        } catch (Throwable th) {
                            // A failure while reading or parsing is handed to s6.a0_2.m with the
                            // response, then rethrown to the outer catch. close runs only on the
                            // normal path.
                            s6.a0_2.m(httpResponse, th);
                            throw th;
                        }
                        httpResponse.close();
                    } catch (Throwable th) {
                        response = g8.a_2.b(th);
                    }
                    // A failure is only logged. fetchResult keeps NotFetchedResult, so callers
                    // never see the exception.
                    Throwable failure = g8.n_2.a(response);
                    if (failure == null) {
                        fetchResult = response;
                    } else {
                        Log.w("Provisioning", "refresh failed: " + failure.getMessage());
                    }
                }
                return fetchResult;
            }
            default: {
                ProvisionClient this_requestCode = this.repository;
                v9.c_2 json = this_requestCode.json;
                boolean blank = e9.j_2.n0("https://api.provider.example");
                Object obj = null;
                if (!blank && e9.r.Y("https://api.provider.example", "https://", true)) {
                    // In this mode the token field carries the device id sent in CodeRequest.
                    String deviceId = this.token;
                    CodeRequest body_2 = new CodeRequest(deviceId);
                    String BODY = json.c((q9.a_2) CodeRequest.Companion.serializer(), body_2);
                    // Holds the device code, null on an HTTP error, or a wrapped failure
                    Object response;
                    try {
                        y9.z_2 httpResponse = ProvisionClient.post(this_requestCode, "https://api.provider.example/api/v1/device/code", BODY);
                        try {
                            y9.b0_2 responseBody = httpResponse.n;
                            String text;
                            if (responseBody != null) {
                                text = responseBody.o();
                            } else {
                                text = null;
                            }
                            if (text == null) {
                                text = "";
                            }
                            // A non-2xx status gives null without decoding the body.
                            if (!httpResponse.d()) {
                                Log.w("Provisioning", "code request: HTTP " + httpResponse.k);
                                response = null;
                            } else {
                                response = (DeviceCode) json.b(text, (q9.a_2) DeviceCode.Companion.serializer());
                            }
                        } catch (Throwable th) {
                            s6.a0_2.m(httpResponse, th);
                            throw th;
                        }
                        httpResponse.close();
                    } catch (Throwable th) {
                        response = g8.a_2.b(th);
                    }
                    // Failures are logged once here. HTTP errors were already logged above and
                    // reach this point as null.
                    Throwable deviceCode_2 = g8.n_2.a(response);
                    if (deviceCode_2 != null) {
                        Log.w("Provisioning", "code request failed: " + deviceCode_2.getMessage());
                    }
                    // Anything that is a g8.m_2 becomes null, so callers receive a DeviceCode or
                    // null.
                    if (!(response instanceof g8.m_2)) {
                        obj = response;
                    }
                }
                return obj;
            }
        }
    }
}
