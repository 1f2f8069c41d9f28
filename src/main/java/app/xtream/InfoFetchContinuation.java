package app.xtream;

/**
 * Suspend lambda with two variants: 0 fetches series info, any other value fetches VOD info. It
 * returns the decoded response, or null on any failure.
 */
public final class InfoFetchContinuation extends m8.i_2 implements v8.e_2 {
    public Object scope;
    public final String itemId;
    public final XtreamClient client;
    public final int variant;

    public InfoFetchContinuation(final XtreamClient client, final String itemId, k8.c_2 completion, int variant) {
        // The 2 matches the two arguments that i takes: scope and continuation.
        super(2, completion);
        this.variant = variant;
        this.client = client;
        this.itemId = itemId;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        int variant = this.variant;
        h9.w_2 coroutineScope = (h9.w_2) scope;
        k8.c_2 completion = (k8.c_2) continuation;
        switch(variant) {
            case 0: {
                // Both branches build a fresh instance through k and run it at once with g8.a0_2.a
                // as the resume value.
                return ((InfoFetchContinuation) this.k(coroutineScope, completion)).q(g8.a0_2.a);
            }
            default: return ((InfoFetchContinuation) this.k(coroutineScope, completion)).q(g8.a0_2.a);
        }
    }

    @Override
    public final k8.c_2 k(Object scope, k8.c_2 completion) {
        InfoFetchContinuation fetch;
        switch(this.variant) {
            case 0: {
                // The copy keeps the variant, so the new instance makes the same request as this
                // one.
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
    public final Object q(Object result) {
        Object unchecked;
        switch(this.variant) {
            case 0: {
                g8.a_2.e(result);
                y9.n_2 url = XtreamClient.buildApiUrl(this.client, "get_series_info").f();
                // The item id goes out as series_id here and as vod_id in the other branch.
                url.b("series_id", itemId);
                y9.o_2 request = url.c();
                try {
                    v9.c_2 json = this.client.json;
                    String body = XtreamClient.fetchBody(this.client, request);
                    unchecked = json.b(body, XtreamSeriesInfoResponse.Companion.serializer());
                }
                catch(Throwable error) {
                    // Portal exceptions from fetchBody land here too, so HTTP errors also end as
                    // null.
                    unchecked = g8.a_2.b(error);
                }

                // A failed fetch or decode yields null
                Object seriesInfo = unchecked instanceof g8.m_2 ? null : unchecked;
                return seriesInfo;
            }
            default: {
                g8.a_2.e(result);
                y9.n_2 url = XtreamClient.buildApiUrl(this.client, "get_vod_info").f();
                url.b("vod_id", itemId);
                y9.o_2 request = url.c();
                try {
                    v9.c_2 json = this.client.json;
                    String body = XtreamClient.fetchBody(this.client, request);
                    unchecked = json.b(body, XtreamVodInfoResponse.Companion.serializer());
                }
                catch(Throwable error) {
                    unchecked = g8.a_2.b(error);
                }

                // As in the series branch, a failed fetch or decode yields null rather than
                // throwing.
                Object vodInfo = unchecked instanceof g8.m_2 ? null : unchecked;
                return vodInfo;
            }
        }
    }
}
