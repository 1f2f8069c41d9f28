/*
 * Runs one of two portal tasks as a coroutine body, chosen by $$case: 0 logs in, and 1 or any
 * other value opens the XMLTV guide. As in the catalog fetch, invoke builds a copy with create,
 * which also stores the scope in receiver, and runs invokeSuspend on that copy. The login task
 * decodes the auth reply, rejects credentials the portal did not accept, records the server clock
 * offset on the shared XtreamClient and returns the user info. The guide task returns an open
 * InputStream over the response body, unzipping it when the body begins with the gzip header.
 */
package app.xtream;

import app.errors.PortalException;
import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.util.Date;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PortalLoginEpgTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed to invoke; each branch casts it but does not use it
     * further.
     */
    public Object receiver;
    public final int $$case;
    public final XtreamClient portal;

    public PortalLoginEpgTask(XtreamClient xtreamClient, Continuation continuation, int i10) {
        super(2, continuation);
        this.$$case = i10;
        this.portal = xtreamClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch ($$case) {
            case 0:
                return ((PortalLoginEpgTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PortalLoginEpgTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Values other than 0 become 1 in the copy, which still selects the guide branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch ($$case) {
            case 0:
                PortalLoginEpgTask portalLoginEpgTask = new PortalLoginEpgTask(this.portal, continuation, 0);
                portalLoginEpgTask.receiver = obj;
                return portalLoginEpgTask;
            default:
                PortalLoginEpgTask portalLoginEpgTask2 = new PortalLoginEpgTask(this.portal, continuation, 1);
                portalLoginEpgTask2.receiver = obj;
                return portalLoginEpgTask2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch ($$case) {
                case 0:
                    {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                        XtreamClient xtreamClient = this.portal;
                        // A null action is passed to buildApiUrl for the login request, where the
                        // catalog branches pass an action name.
                        String body = XtreamClient.fetchBody(xtreamClient, XtreamClient.buildApiUrl(xtreamClient, null));
                        XtreamClient xtreamClient2 = this.portal;
                        Object result;
                        try {
                            // A decoding error is captured as a Result.Failure and rethrown below
                            // as a PortalException with the decoder's error as cause.
                            result = (XtreamAuthResponse) xtreamClient2.json.decodeFromString((KSerializer) XtreamAuthResponse.Companion.serializer(), body);
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        Throwable parseError = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        if (parseError != null) {
                            throw new PortalException("Portal returned an unreadable login response", parseError);
                        }
                        XtreamUserInfo userInfo = ((XtreamAuthResponse) result).userInfo;
                        if (userInfo == null) {
                            throw new PortalException("Portal returned no user_info", null);
                        }
                        // Only the exact string 1 counts as accepted. The reason shown falls back
                        // from message to status to the raw auth value: auth 0 with a blank
                        // message and status Expired gives Portal rejected the credentials:
                        // Expired, and with status blank as well it ends in auth=0.
                        if (!Intrinsics.areEqual(userInfo.auth, "1")) {
                            String string = userInfo.message;
                            if (StringsKt.isBlank(string)) {
                                string = userInfo.status;
                                if (StringsKt.isBlank(string)) {
                                    string = "auth=" + userInfo.auth;
                                }
                            }
                            throw new PortalException("Portal rejected the credentials: " + string, null);
                        }
                        XtreamServerInfo serverInfo = ((XtreamAuthResponse) result).serverInfo;
                        // When serverInfo is null the stored offset keeps its previous value;
                        // otherwise it is always reassigned, to null when neither source yields an
                        // offset.
                        if (serverInfo != null) {
                            XtreamClient xtreamClient3 = this.portal;
                            Long timestampSeconds = StringsKt.toLongOrNull(StringsKt.trim((CharSequence) serverInfo.timestampNow).toString());
                            String timeNow = StringsKt.trim((CharSequence) serverInfo.timeNow).toString();
                            Long offset = null;
                            resolved: {
                                // Derive the offset from the server's local clock, rounded to whole minutes
                                if (timestampSeconds != null && timestampSeconds > 0L && timeNow.length() >= 16) {
                                    Object parsed;
                                    try {
                                        // The lock serializes use of the client's single
                                        // dateFormat instance across concurrent logins.
                                        synchronized (xtreamClient3.dateFormat) {
                                            Date parse = xtreamClient3.dateFormat.parse(timeNow);
                                            parsed = parse != null ? Long.valueOf(parse.getTime()) : null;
                                        }
                                    } catch (Throwable th2) {
                                        parsed = ResultKt.createFailure(th2);
                                    }
                                    // A parse error and a null Date both leave parsedMillis null,
                                    // which sends control on to the time zone fallback.
                                    Long parsedMillis = (Long) (parsed instanceof Result.Failure ? null : parsed);
                                    if (parsedMillis != null) {
                                        long offsetMinutes = MathKt.roundToLong((parsedMillis.longValue() - timestampSeconds.longValue() * 1000L) / 60000.0d);
                                        // Offsets beyond 840 minutes, 14 hours either way, are
                                        // rejected and fall through to the time zone lookup; break
                                        // resolved skips that lookup for an accepted value.
                                        if (Math.abs(offsetMinutes) <= 840L) {
                                            offset = offsetMinutes * 60000L;
                                            break resolved;
                                        }
                                    }
                                }
                                // Otherwise fall back to the server's named time zone
                                String timezone = StringsKt.trim((CharSequence) serverInfo.timezone).toString();
                                if (!StringsKt.isBlank(timezone)) {
                                    String[] availableIDs = TimeZone.getAvailableIDs();
                                    // Matching ignores case and takes the first ID found.
                                    // getOffset uses the current instant, so any daylight saving
                                    // in effect now is included. No match leaves offset null.
                                    for (String str : availableIDs) {
                                        if (StringsKt.equals(str, timezone, true)) {
                                            offset = (long) TimeZone.getTimeZone(str).getOffset(System.currentTimeMillis());
                                            break;
                                        }
                                    }
                                }
                            }
                            xtreamClient3.serverTimeOffset = offset;
                        }
                        return userInfo;
                    }
                default:
                    {
                        ResultKt.throwOnFailure(obj);
                        CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                        XtreamClient xtreamClient4 = this.portal;
                        // The guide URL adds an xmltv.php path segment to baseUrl, plus username
                        // and password query parameters taken from the client config.
                        HttpUrl.Builder f10 = xtreamClient4.baseUrl.newBuilder();
                        f10.addPathSegment("xmltv.php");
                        f10.addQueryParameter("username", xtreamClient4.config.username);
                        f10.addQueryParameter("password", xtreamClient4.config.password);
                        HttpUrl url = f10.build();
                        OkHttpClient httpClient = xtreamClient4.httpClient;
                        // execute blocks the calling thread until the response headers arrive.
                        Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute();
                        // On each early exit the response is closed before throwing, since nothing
                        // is returned that could close it later; the status code can still be read
                        // after close.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new PortalException("EPG request failed: HTTP " + response.code(), null);
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            response.close();
                            throw new PortalException("EPG response had no body", null);
                        }
                        try {
                            // The 32 KiB buffered stream is what lets mark and reset replay the
                            // two sniffed bytes.
                            FilterInputStream gZIPInputStream = new BufferedInputStream(responseBody.source().inputStream(), 0x8000);
                            BufferedInputStream bufferedInputStream = (BufferedInputStream) gZIPInputStream;
                            // Sniff the gzip magic bytes so compressed guides are unpacked transparently
                            bufferedInputStream.mark(2);
                            // Reset returns the stream to its first byte, so GZIPInputStream or
                            // the caller still sees the full body. A body shorter than two bytes
                            // reads -1 and is passed through uncompressed.
                            int read = bufferedInputStream.read();
                            int read2 = bufferedInputStream.read();
                            bufferedInputStream.reset();
                            if (read == 31 && read2 == 139) {
                                gZIPInputStream = new GZIPInputStream(gZIPInputStream, 0x8000);
                            }
                            // On success the response stays open because the returned stream reads
                            // from it; the caller has to close that stream.
                            return gZIPInputStream;
                        } catch (Throwable th4) {
                            response.close();
                            throw th4;
                        }
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, as in the catalog fetch, so PortalException and I/O
            // errors reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked throwables get past the
     * compiler unwrapped; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
