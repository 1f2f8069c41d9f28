/*
 * Serves a hand-written M3U playlist and a gzipped XMLTV guide from a loopback HTTP server, and
 * checks what M3uPlaylistLoader makes of them. The first test reads the channels, the groups and
 * the guide keys the loader caches. The second test loads the channels first, so the guide is
 * matched against them. It then streams the guide through a ProgrammeWindowFilter into a
 * ProgrammeAccumulator and queries the built index. The inputs hit edge cases: a byte-order mark,
 * mixed-case attribute names, an unquoted attribute, a blank title, a URL with no #EXTINF, times
 * in three offsets and a programme for an unknown channel.
 */
package playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.catalogue.ProgrammeWindowFilter;
import app.guide.ProgrammeAccumulator;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Programme;
import com.sun.net.httpserver.HttpServer;
import fenlebex.ProgrammeIndex;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The M3U source: playlist and XMLTV guide fetched over HTTP from a tiny in-test server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class M3uPlaylistLoaderTest {
    /**
     * Channel one uses uppercase TVG-ID and Group-Title and has an option line before its URL. The
     * orphan URL has no #EXTINF. Channel two has an unquoted tvg-id, an empty logo, group and
     * title, and a blank line before its URL.
     */
    private static final String PLAYLIST = "\ufeff#EXTM3U\n"
            + "#EXTINF:-1 TVG-ID=\"news.one\" tvg-logo=\"http://logo/news.png\" Group-Title=\"News, World\",News One\n"
            + "#EXTVLCOPT:http-user-agent=x\n"
            + "http://streams/news1.ts\n"
            + "http://streams/orphan.ts\n"
            + "#EXTINF:-1 tvg-id=sport.two tvg-logo=\"\" group-title=\"\",\n"
            + "\n"
            + "http://streams/sport2.ts\n"
            + "#EXTINF:-1 tvg-id=\"arts\" group-title=\"Arts\",Arts Channel\n"
            + "http://streams/arts.ts\n";
    // Times in three zones; 12:00 +0100 is 11:00 UTC, 06:00 -0500 is 11:00 UTC.
    private static final String GUIDE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n"
            + "<channel id=\"news.one\"><display-name>News One</display-name></channel>\n"
            + "<programme start=\"20260101100000 +0000\" stop=\"20260101120000 +0100\" channel=\"news.one\"><title>Morning</title><desc>First.</desc></programme>\n"
            + "<programme start=\"20260101060000 -0500\" stop=\"20260101130000 +0000\" channel=\"news.one\"><title>Midday</title></programme>\n"
            + "<programme start=\"20260101180000 +0000\" stop=\"20260101190000 +0000\" channel=\"news.one\"><title>Evening</title></programme>\n"
            + "<programme start=\"20260101100000 +0000\" stop=\"20260101110000 +0000\" channel=\"unknown\"><title>Elsewhere</title></programme>\n"
            + "<programme start=\"20260101110000 +0000\" stop=\"20260101120000 +0000\" channel=\"sport.two\"><title>Kick-off</title></programme>\n"
            + "</tv>\n";
    private static final long T10 = 1767261600000L; // 2026-01-01T10:00:00Z

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only two paths are served. Any other path gets a 404 with no body.
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The playlist goes out as plain UTF-8, and the guide path gets the guide text
            // gzipped.
            byte[] body = path.equals("/list.m3u") ? PLAYLIST.getBytes(StandardCharsets.UTF_8) : path.equals("/guide.xml.gz") ? gzip(GUIDE) : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The checked IOException is wrapped in an AssertionError, so callers of the helper need no
     * throws clause.
     */
    private static byte[] gzip(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(bytes)) {
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Runs a suspend call to completion on the calling thread and returns its result.
     */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void playlistGivesGroupsAndChannels() throws Exception {
        M3uPlaylistLoader loader = new M3uPlaylistLoader(base + "/list.m3u", null);
        List<Channel> channels = (List<Channel>) await((scope, c) -> loader.getChannels(c));
        List<ChannelGroup> groups = (List<ChannelGroup>) await((scope, c) -> loader.getCategories(c));

        // The URL without #EXTINF is dropped; groups are sorted by name.
        assertEquals(3, channels.size());
        // Groups sort by name, so Ungrouped, the fallback for a blank group title, comes last. A
        // group id is "m3u-group:" plus the group name.
        assertEquals(Arrays.asList("Arts", "News, World", "Ungrouped"), Arrays.asList(groups.get(0).name, groups.get(1).name, groups.get(2).name));
        assertEquals("m3u-group:News, World", groups.get(1).id);

        Channel news = channels.get(0);
        // The orphan URL gets no channel, so the two following entries are numbered 1 and 2. The
        // quoted group "News, World" stays one group despite its comma.
        assertEquals(Arrays.asList(1, "News One", "news.one", "http://logo/news.png", "http://streams/news1.ts", Arrays.asList("m3u-group:News, World")),
                Arrays.asList(news.providerNumber, news.name, news.epgChannelId, news.logoUrl, news.streamUrl, news.categoryIds));
        // A channel id is "m3u:" plus the hex FNV-1a hash of the stream URL, so the same URL
        // always maps to the same id.
        assertEquals(news.id, "m3u:" + Long.toHexString(fnv1a("http://streams/news1.ts")));

        // Blank title, blank logo and blank group fall back.
        Channel sport = channels.get(1);
        // The empty title becomes "Channel" plus the provider number, here "Channel 2". The empty
        // group falls back to Ungrouped.
        assertEquals(Arrays.asList(2, "Channel 2", "sport.two", Arrays.asList("m3u-group:Ungrouped")),
                Arrays.asList(sport.providerNumber, sport.name, sport.epgChannelId, sport.categoryIds));
        assertNull(sport.logoUrl);
        // The cached keys are the guide ids of the three kept channels.
        assertEquals(new HashSet<>(Arrays.asList("news.one", "sport.two", "arts")), loader.cachedKeys);
    }

    @Test
    public void guideUrlGivesProgrammesOfThePlaylistChannelsInTheWindow() throws Exception {
        M3uPlaylistLoader loader = new M3uPlaylistLoader(base + "/list.m3u", base + "/guide.xml.gz");
        await((scope, c) -> loader.getChannels(c));
        // The window runs four hours from 10:00 UTC, so it ends at 14:00 UTC.
        ProgrammeAccumulator accumulator = new ProgrammeAccumulator(T10, T10 + 4 * 3600_000L);
        // kept is a shared counter that the filter advances for each programme it passes on.
        Ref.IntRef kept = new Ref.IntRef();
        ProgrammeWindowFilter filter = new ProgrammeWindowFilter(null, T10, T10 + 4 * 3600_000L, accumulator, kept);
        await((scope, c) -> loader.loadPrograms(filter, c));
        ProgrammeIndex index = accumulator.build();

        // Evening (18:00) is outside the window; "unknown" is no playlist channel.
        assertEquals(3, kept.element);
        // Morning's stop of 12:00 +0100 is 11:00 UTC, so it ends one hour after T10.
        assertEquals(new Programme(T10, T10 + 3600_000L, "news.one", "Morning", "First."), index.findAiring("news.one", T10 + 60_000L));
        // Midday starts at 06:00 -0500, which is 11:00 UTC, and stops at 13:00 UTC, so it ends
        // three hours after T10.
        assertEquals("Midday", index.findAiring("news.one", T10 + 3600_000L).title);
        assertEquals(T10 + 3 * 3600_000L, index.findAiring("news.one", T10 + 3600_000L).endUtcMillis);
        assertEquals("Kick-off", index.findAiring("sport.two", T10 + 3600_000L).title);
        assertEquals(3, index.countProgrammes());
    }

    /**
     * 64-bit FNV-1a over the string's UTF-16 chars: start from the offset basis, XOR each char in,
     * multiply by the prime, and let the long wrap on overflow.
     */
    private static long fnv1a(String s) {
        long hash = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            hash = (hash ^ s.charAt(i)) * 0x100000001b3L;
        }
        return hash;
    }
}
