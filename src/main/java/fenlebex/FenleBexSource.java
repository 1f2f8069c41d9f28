/*
 * Downloads guide feeds. FEEDS lists the known feeds, and each instance owns one OkHttpClient that
 * openGuideStream uses to fetch a feed URL. The method rejects non-success responses and missing
 * bodies and returns the body as a stream, unzipped when it starts with the gzip header. The
 * caller owns and closes that stream.
 */
package fenlebex;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public final class FenleBexSource {
    /**
     * Each entry pairs a country with its guide URL and the channel-name tags accepted for it; the
     * GB entry also accepts UK, EN, SCO, WAL, NIR and IE.
     */
    public static final List FEEDS = CollectionsKt.listOf(new FenleBexFeed[]{
        new FenleBexFeed("CA", "https://epg.pw/xmltv/epg_CA.xml.gz", SetsKt.setOf("CA")),
        new FenleBexFeed("GB", "https://epg.pw/xmltv/epg_GB.xml.gz", SetsKt.setOf(new String[]{"GB", "UK", "EN", "SCO", "WAL", "NIR", "IE"})),
        new FenleBexFeed("US", "https://epg.pw/xmltv/epg_US.xml.gz", SetsKt.setOf(new String[]{"US", "USA", "US-P", "USP"}))
    });
    public final OkHttpClient client;

    public FenleBexSource() {
        // Allows 20 s to connect, 2 min between reads and 15 min for a whole call, which bounds
        // even a slow, large download.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(20L, unit);
        TimeUnit minutes = TimeUnit.MINUTES;
        builder.readTimeout(2L, minutes);
        builder.callTimeout(15L, minutes);
        builder.retryOnConnectionFailure(true);
        this.client = new OkHttpClient(builder);
    }

    public static final FilterInputStream openGuideStream(FenleBexSource source, String url) throws IOException {
        // Setting for runs and tests: -Dfenlebex.feedBase=http://127.0.0.1:<port>/files/ fetches
        // each feed file (epg_CA.xml.gz ...) from that base; unset, the feed URLs are used as is.
        String feedBase = System.getProperty("fenlebex.feedBase");
        if (feedBase != null && !feedBase.isEmpty()) {
            // Keeps only the file name after the last '/', so a URL ending "/epg_GB.xml.gz"
            // becomes feedBase + "epg_GB.xml.gz".
            url = feedBase + url.substring(url.lastIndexOf('/') + 1);
        }
        OkHttpClient client = source.client;
        Request.Builder builder = new Request.Builder();
        builder.url(url);

        // execute() blocks the calling thread until the response headers arrive.
        Response response = client.newCall(builder.build()).execute();
        if (!response.isSuccessful()) {
            // The response is closed before each throw here so its connection is released.
            response.close();
            throw new IOException("HTTP " + response.code() + " from " + url);
        }

        ResponseBody body = response.body();
        if (body == null) {
            response.close();
            throw new IOException("Empty body from ".concat(url));
        }

        try {
            BufferedInputStream buffer = new BufferedInputStream(body.source().inputStream(), 32768);
            // Peek at the first two bytes to detect the gzip magic number
            buffer.mark(2);
            int b0 = buffer.read();
            int b1 = buffer.read();
            buffer.reset();
            // An empty or one-byte body reads -1, fails the check and is returned as it is.
            if (b0 == 31 && b1 == 139) {
                return new GZIPInputStream(buffer, 32768);
            }
            return buffer;
        } catch (Throwable th) {
            response.close();
            throw th;
        }
    }
}
