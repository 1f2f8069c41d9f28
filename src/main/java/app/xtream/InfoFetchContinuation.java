/*
 * Runs one blocking Xtream info request as a coroutine body and returns the decoded response, or
 * null on any failure. The variant fixed at construction picks the request: 0 asks for
 * get_series_info with series_id, and any other value asks for get_vod_info with vod_id. invoke
 * builds a fresh copy through create and runs invokeSuspend on it at once. The URL comes from
 * XtreamClient.buildApiUrl, the body from XtreamClient.fetchBody, and the client's Json decodes it
 * into XtreamSeriesInfoResponse or XtreamVodInfoResponse.
 */
package app.xtream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import okhttp3.HttpUrl;

public final class InfoFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope that create received; each new instance stores its own.
     */
    public Object scope;
    public final String itemId;
    public final XtreamClient client;
    /**
     * Picks the request in create and invokeSuspend: 0 for series, anything else for VOD. create
     * keeps 0 and turns every other value into 1.
     */
    public final int variant;

    public InfoFetchContinuation(final XtreamClient client, final String itemId, Continuation completion, int variant) {
        // The 2 matches the two arguments that invoke takes: scope and continuation.
        super(2, completion);
        this.variant = variant;
        this.client = client;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch(variant) {
            case 0: {
                // Both branches build a fresh instance through create and run it at once with Unit.INSTANCE
                // as the resume value.
                return ((InfoFetchContinuation) this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            }
            default: return ((InfoFetchContinuation) this.create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        InfoFetchContinuation fetch;
        switch(this.variant) {
            case 0: {
                fetch = new InfoFetchContinuation(this.client, this.itemId, completion, 0);
                fetch.scope = scope;
                return fetch;
            }
            default: {
                fetch = new InfoFetchContinuation(this.client, this.itemId, completion, 1);
                fetch.scope = scope;
                return fetch;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object unchecked;
        switch(this.variant) {
            case 0: {
                // Rethrows the failure if the coroutine was resumed with one, before any request
                // is made.
                ResultKt.throwOnFailure(result);
                HttpUrl.Builder url = XtreamClient.buildApiUrl(this.client, "get_series_info").newBuilder();
                url.addQueryParameter("series_id", itemId);
                HttpUrl request = url.build();
                // fetchBody blocks the calling thread, and any Throwable from it or from decoding
                // is caught below.
                try {
                    Json json = this.client.json;
                    String body = XtreamClient.fetchBody(this.client, request);
                    unchecked = json.decodeFromString(XtreamSeriesInfoResponse.Companion.serializer(), body);
                }
                catch(Throwable error) {
                    unchecked = ResultKt.createFailure(error);
                }

                // A failed fetch or decode yields null
                Object seriesInfo = unchecked instanceof Result.Failure ? null : unchecked;
                return seriesInfo;
            }
            // Takes the same steps as the series branch, with the VOD action, query parameter and
            // response type.
            default: {
                ResultKt.throwOnFailure(result);
                HttpUrl.Builder url = XtreamClient.buildApiUrl(this.client, "get_vod_info").newBuilder();
                url.addQueryParameter("vod_id", itemId);
                HttpUrl request = url.build();
                try {
                    Json json = this.client.json;
                    String body = XtreamClient.fetchBody(this.client, request);
                    unchecked = json.decodeFromString(XtreamVodInfoResponse.Companion.serializer(), body);
                }
                catch(Throwable error) {
                    unchecked = ResultKt.createFailure(error);
                }

                Object vodInfo = unchecked instanceof Result.Failure ? null : unchecked;
                return vodInfo;
            }
        }
    }
}
