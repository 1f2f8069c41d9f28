/*
 * Runs FenleBexLoader against a loopback HTTP server that serves the feed XML files from the data
 * directory, gzipped on the fly. The fenlebex.feedBase system property points the loader at that
 * server for the length of the test. The test builds four channels and runs the loader as a
 * coroutine. It then checks which channels gained a second guide id, which programmes survived,
 * and the report counters. Finally the result is fed to a ProgrammeIndexBuilder and the index
 * answers a lookup.
 */
package fenlebex;

import static org.junit.Assert.assertEquals;

import app.catalogue.ProgrammeIndexBuilder;
import app.media3.Channel;
import app.media3.Programme;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The second guide: the three feeds (CA, GB, US) fetched from the feed files in
 * stubs/servers/portal/data through the fenlebex.feedBase setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FenleBexLoaderTest {
    private static final long DAY_START = 1767225600000L; // 2026-01-01T00:00:00Z
    private static final long HOUR = 3600_000L;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Path data = Path.of("stubs/servers/portal/data");
        // Port 0 lets the system pick a free loopback port, which is read back when the feed base
        // is set.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // /files/epg_GB.xml.gz is epg_GB.xml, gzipped.
        server.createContext("/files/", ex -> {
            // substring(7) drops the leading "/files/", and removing ".gz" maps the requested name
            // to the plain XML file, which is then compressed before sending.
            Path file = data.resolve(ex.getRequestURI().getPath().substring(7).replace(".gz", ""));
            byte[] body = null;
            if (Files.isRegularFile(file)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (GZIPOutputStream zip = new GZIPOutputStream(bytes)) {
                    zip.write(Files.readAllBytes(file));
                }
                body = bytes.toByteArray();
            }
            // A missing file is answered with 404 and a length of -1, meaning no body is sent.
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
        // Set after start so the real port is known. stopServer clears it so later tests see no
        // override.
        System.setProperty("fenlebex.feedBase", "http://127.0.0.1:" + server.getAddress().getPort() + "/files/");
    }

    @After
    public void stopServer() {
        System.clearProperty("fenlebex.feedBase");
        server.stop(0);
    }

    private static Channel channel(String id, String name) {
        // Only the id and name vary. The stream URL is built from the id.
        return new Channel(id, 0, name, null, null, Collections.emptyList(), "http://streams/" + id);
    }

    @Test
    public void feedsRenameGuideIdsOfChannelsMatchedByName() throws Exception {
        ArrayList<Channel> channels = new ArrayList<>(Arrays.asList(
                channel("c1", "UK | NEWS ONE HD"),
                channel("c2", "UK| Sports Two"),
                channel("c3", "US | Weather Now (E)"),
                channel("c4", "Local Sports")));
        FenleBexLoader loader = new FenleBexLoader(channels, FenleBexSource.FEEDS, new FenleBexSource(),
                DAY_START, DAY_START + 24 * HOUR, DAY_START + 12 * HOUR, DAY_START, null);
        // The loader is itself the coroutine block handed to runBlocking, and its return value is
        // the MatchResult.
        MatchResult result = (MatchResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, loader);

        // "Sports Two" is claimed by two GB feed channels, so c2 stays unmatched; c4 matches no feed.
        Map<String, String> expected = new HashMap<>();
        // A matched channel's new id is "2nd:", then the feed code, then the feed's channel id.
        expected.put("c1", "2nd:GB:gb.newsone");
        expected.put("c3", "2nd:US:us.weathernow");
        assertEquals(expected, result.channelNames);
        // The GB programme ending before the cutoff (the window start) is left out.
        assertEquals(Arrays.asList(
                new Programme(DAY_START + 9 * HOUR, DAY_START + 10 * HOUR, "2nd:GB:gb.newsone", "Morning Briefing", "The day ahead."),
                new Programme(DAY_START + 12 * HOUR, DAY_START + 13 * HOUR, "2nd:US:us.weathernow", "Forecast", null)), result.channels);
        FenleBexReport report = result.report;
        // In order: channels gained 2 (c1 and c3), guides added 2, programmes added 2, ambiguous
        // names 1 (Sports Two), feeds read 3 (CA, GB and US), feeds failed 0.
        assertEquals(Arrays.asList(2, 2, 2, 1, 3, 0), Arrays.asList(report.channelsGained, report.guidesAdded,
                report.programmesAdded, report.ambiguousNames, report.feedsRead, report.feedsFailed));

        // The match result goes straight into ProgrammeIndexBuilder over the same 24-hour span.
        // One minute into the noon slot, the US programme is found airing.
        ProgrammeIndex index = (ProgrammeIndex) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new ProgrammeIndexBuilder(DAY_START, DAY_START + 24 * HOUR, result, null));
        assertEquals("Forecast", index.findAiring("2nd:US:us.weathernow", DAY_START + 12 * HOUR + 60_000L).title);
    }
}
