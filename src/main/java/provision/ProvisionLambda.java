/*
 * Runs the two provisioning network calls as a coroutine body whose behaviour is chosen by mode.
 * invoke always goes through create, which copies repository, token and mode into a new instance
 * bound to the given continuation, and then calls invokeSuspend on that copy. Mode 0 sends a
 * bearer-authenticated GET for playlists and returns the FetchResult from ResponseParser. The
 * other mode POSTs a CodeRequest built from token and returns a DeviceCode or null. Both calls
 * block inside invokeSuspend without suspending. Errors from the request and response handling are
 * caught, logged under the Provisioning tag and turned into the fallback result.
 */
package provision;

import android.util.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Coroutine body used by {@link ProvisionClient}: mode 0 fetches the device playlists
 * with a bearer token, any other mode requests a new device code.
 */
public final class ProvisionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 selects the playlists fetch. create maps any other value to 1, so every copy is one of
     * those two.
     */
    public final int mode;
    /**
     * Receives the first argument of invoke through create. invokeSuspend never reads it.
     */
    public Object scope;
    public final ProvisionClient repository;
    /**
     * In mode 0 this is the bearer token. In the other mode it becomes the deviceId of the
     * CodeRequest.
     */
    public final String token;

    public ProvisionLambda(ProvisionClient provisionRepository, String str, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repository = provisionRepository;
        this.token = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0:
                // invoke returns whatever invokeSuspend returns on the copy. Since no branch
                // suspends, that is always the final result.
                ProvisionLambda fetchAuthenticated = (ProvisionLambda) create(obj, (Continuation) obj2);
                return fetchAuthenticated.invokeSuspend(Unit.INSTANCE);
            default:
                ProvisionLambda requestCode = (ProvisionLambda) create(obj, (Continuation) obj2);
                return requestCode.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
    public final Object invokeSuspend(Object result) {
        switch(this.mode) {
            case 0: {
                ProvisionClient repository = this.repository;
                // No request is sent unless both base-URL checks pass. Otherwise the result stays
                // NotFetchedResult.
                // The server base is a setting: the System property provision.api.base, by
                // default the constant.
                String base = System.getProperty("provision.api.base", "https://api.provider.example");
                boolean blank = StringsKt.isBlank(base);
                Object fetchResult = NotFetchedResult.INSTANCE;
                if (!blank && StringsKt.startsWith(base, "https://", true)) {
                    String token = this.token;
                    // Holds either the parsed result or a wrapped failure
                    Object response;
                    try {
                        Request.Builder builder = new Request.Builder();
                        builder.url(base + "/api/v1/device/playlists");
                        builder.header("Authorization", "Bearer ".concat(token));
                        builder.header("User-Agent", "StreamClient/Android");
                        builder.method("GET", null);
                        Request request = builder.build();
                        // execute blocks until the response arrives or a SHARED_CLIENT timeout
                        // throws. The outer catch turns that exception into a failure.
                        Response httpResponse = repository.client.newCall(request).execute();
                        try {
                            int code = httpResponse.code();
                            ResponseBody responseBody = httpResponse.body();
                            String body = null;
                            if (responseBody != null) {
                                body = responseBody.string();
                            }
                            // A missing body becomes "" so the parser always gets a string. The
                            // status code decides which branch parse takes.
                            response = ResponseParser.parse(body == null ? "" : body, code);
                        } catch (Throwable th) {
                            // A failure while reading or parsing is handed to closeFinally with the
                            // response, then rethrown to the outer catch. close runs only on the
                            // normal path.
                            CloseableKt.closeFinally(httpResponse, th);
                            throw th;
                        }
                        // After a successful parse the response is closed here, which releases the
                        // connection. If close itself throws, the outer catch turns the result
                        // into a failure.
                        httpResponse.close();
                    } catch (Throwable th) {
                        response = ResultKt.createFailure(th);
                    }
                    // Only a wrapped failure is logged. Any FetchResult from the parser, including
                    // NotFetchedResult or InvalidTokenResult, is returned as is.
                    Throwable failure = response instanceof Result.Failure ? ((Result.Failure) response).exception : null;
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
                Json json = this_requestCode.json;
                // The same base setting as the playlists fetch.
                String base = System.getProperty("provision.api.base", "https://api.provider.example");
                boolean blank = StringsKt.isBlank(base);
                Object obj = null;
                if (!blank && StringsKt.startsWith(base, "https://", true)) {
                    String deviceId = this.token;
                    // The JSON body is encoded with the repository's json, not with
                    // ResponseParser's separate instance.
                    CodeRequest body_2 = new CodeRequest(deviceId);
                    String BODY = json.encodeToString(CodeRequest.Companion.serializer(), body_2);
                    // Holds the device code, null on an HTTP error, or a wrapped failure
                    Object response;
                    try {
                        // The call goes through ProvisionClient.post, so this request carries the
                        // JSON content type and a UTF-8 body.
                        Response httpResponse = ProvisionClient.post(this_requestCode, base + "/api/v1/device/code", BODY);
                        try {
                            ResponseBody responseBody = httpResponse.body();
                            String text;
                            if (responseBody != null) {
                                text = responseBody.string();
                            } else {
                                text = null;
                            }
                            if (text == null) {
                                text = "";
                            }
                            // The body is read before the status check, so a non-2xx response
                            // still has its body consumed before close.
                            if (!httpResponse.isSuccessful()) {
                                Log.w("Provisioning", "code request: HTTP " + httpResponse.code());
                                response = null;
                            } else {
                                // A 2xx body missing device_code, user_code or verification_uri
                                // makes decoding throw, and the outer catch turns that into a null
                                // result.
                                response = (DeviceCode) json.decodeFromString(DeviceCode.Companion.serializer(), text);
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(httpResponse, th);
                            throw th;
                        }
                        httpResponse.close();
                    } catch (Throwable th) {
                        response = ResultKt.createFailure(th);
                    }
                    Throwable deviceCode_2 = response instanceof Result.Failure ? ((Result.Failure) response).exception : null;
                    if (deviceCode_2 != null) {
                        Log.w("Provisioning", "code request failed: " + deviceCode_2.getMessage());
                    }
                    // Anything that is a Result.Failure becomes null, so callers receive a DeviceCode or
                    // null.
                    if (!(response instanceof Result.Failure)) {
                        obj = response;
                    }
                }
                return obj;
            }
        }
    }
}
