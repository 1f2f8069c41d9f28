package fenlebex;

import h8.k_2;
import h8.m_2;

import y8.a_2;

import y9.OkHttpClient;
import y9.Response;
import y9.ResponseBody;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public final class FenleBexSource {
    /**
     * Order matters, since earlier feeds claim channels first. Tags list the name prefixes each
     * feed accepts.
     */
    public static final List FEEDS = m_2.U(new FenleBexFeed[]{
        new FenleBexFeed("CA", "https://epg.pw/xmltv/epg_CA.xml.gz", a_2.X("CA")),
        new FenleBexFeed("GB", "https://epg.pw/xmltv/epg_GB.xml.gz", k_2.j0(new String[]{"GB", "UK", "EN", "SCO", "WAL", "NIR", "IE"})),
        new FenleBexFeed("US", "https://epg.pw/xmltv/epg_US.xml.gz", k_2.j0(new String[]{"US", "USA", "US-P", "USP"}))
    });
    public final OkHttpClient client;

    public FenleBexSource() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(20L);
        TimeUnit minutes = TimeUnit.MINUTES;
        builder.c(2L, minutes);
        builder.a(15L, minutes);
        builder.f_2 = true;
        this.client = new OkHttpClient(builder);
    }

    /**
     * Returns the body stream, decompressed when it is gzip. The caller owns it, and closing it
     * releases the response.
     */
    public static final FilterInputStream openGuideStream(FenleBexSource source, String url) throws IOException {
        OkHttpClient client = source.client;
        c2.m_2 builder = new c2.m_2();
        builder.q(url);

        Response response = client.newCall(builder.f()).execute();
        // The response is closed before each throw so the connection is not held.
        if (!response.d()) {
            response.close();
            throw new IOException("HTTP " + response.code + " from " + url);
        }

        ResponseBody body = response.body;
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
            if (b0 == 31 && b1 == 139) {
                return new GZIPInputStream(buffer, 32768);
            }
            return buffer;
        } catch (Throwable th) {
            // Closed here because the caller never receives the stream.
            response.close();
            throw th;
        }
    }
}
