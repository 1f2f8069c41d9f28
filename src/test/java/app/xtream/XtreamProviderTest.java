/*
 * Runs XtreamClient and XtreamProvider against a local PortalServer that serves files from
 * stubs/servers/portal/data. provider builds a client for user "demo" with the given password and
 * "ts" as the stream extension. await runs each suspend call to completion through runBlocking.
 * The tests cover login and account data, the server clock offset, live categories and channels,
 * movies and series with their details, a refused password, a malformed host, and a compressed
 * guide download.
 */
package app.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.errors.PortalException;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.media3.Episode;
import app.media3.Movie;
import app.media3.MovieCategory;
import app.media3.MovieDetail;
import app.media3.Season;
import app.media3.Series;
import app.media3.SeriesDetail;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import portal.PortalServer;

/** The portal client and provider against the local portal stand-in (stubs/servers/portal). */
public class XtreamProviderTest {
    private PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        // Port 0 lets the server pick a free port, and portal.host() then gives the host and port
        // the client connects to.
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
    }

    @After
    public void stopPortal() {
        // The server is closed after every test, so each test's server gives up its port.
        portal.close();
    }

    private XtreamProvider provider(String password) {
        return new XtreamProvider(new XtreamClient(new XtreamConfig(portal.host(), "demo", password)), "ts");
    }

    /**
     * The lambda receives the coroutine's continuation as c and passes it to a suspend method;
     * runBlocking waits for that method and returns its result as T.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void loginGivesAccountServerClockAndLiveChannels() throws Exception {
        XtreamProvider provider = provider("secret");
        PortalAccount account = await((scope, c) -> provider.getAccountInfo(c));
        assertEquals(Arrays.asList("m3u8", "ts"), account.allowedFormats);
        assertNull(account.note);
        long berlin = TimeZone.getTimeZone("Europe/Berlin").getOffset(System.currentTimeMillis());
        // The expected offset is Europe/Berlin's offset at this moment, so the assertion holds in
        // both summer and winter time because the served account data places the server in that
        // zone.
        assertEquals(Long.valueOf(berlin), provider.client.serverTimeOffset);

        List<ChannelGroup> groups = await((scope, c) -> provider.getCategories(c));
        assertEquals(Arrays.asList("News", "Sport", "Group 3"), groups.stream().map(g -> g.name).toList());

        List<Channel> channels = await((scope, c) -> provider.getChannels(c));
        assertEquals(Arrays.asList("101", "102", "201", "202", "301"), channels.stream().map(ch -> ch.id).toList());
        Channel news = channels.get(0);
        // The URL is built from the host, user, password, channel id and the "ts" extension given
        // to the provider.
        assertEquals("http://" + portal.host() + "/live/demo/secret/101.ts", news.streamUrl);
        assertTrue(news.hasArchive);
        assertEquals(3, news.archiveDays);
        assertEquals("Harbour News HD", channels.get(1).name);
        // The third channel, 201, belongs to categories "2" and "1", in that order.
        assertEquals(Arrays.asList("2", "1"), channels.get(2).categoryIds);
        // Channel 202 keeps a direct URL from the data rather than one built from the account.
        assertEquals("http://127.0.0.1/direct/stadium.m3u8", channels.get(3).streamUrl);
        // Channel 301 is named after its id and is marked as adult.
        assertEquals("Channel 301", channels.get(4).name);
        assertTrue(channels.get(4).isAdult);
    }

    @Test
    public void moviesAndShowsWithTheirDetails() throws Exception {
        XtreamProvider provider = provider("secret");
        List<MovieCategory> movieCategories = await((scope, c) -> provider.getMovieCategories(c));
        assertEquals(Arrays.asList("Drama", "Comedy"), movieCategories.stream().map(m -> m.name).toList());
        List<Movie> movies = await((scope, c) -> provider.getMovies(c));
        assertEquals(Arrays.asList("The Long Voyage", "Laugh Track"), movies.stream().map(m -> m.name).toList());
        assertEquals("mp4", movies.get(1).containerExtension);
        // A delta of 0 requires exactly 3.1f.
        assertEquals(3.1f, movies.get(1).rating, 0f);

        MovieDetail movie = await((scope, c) -> provider.getMovieDetails("5001", c));
        assertEquals("A cargo ship is caught in a winter storm.", movie.plot);
        // 6120 s is 1 h 42 min.
        assertEquals(6120, movie.runtimeSeconds);
        assertEquals("http://127.0.0.1/img/voyage-bg.jpg", movie.backdropUrl);

        List<Series> shows = await((scope, c) -> provider.getSeries(c));
        assertEquals(Arrays.asList("Night Shift", "Quiet Farm"), shows.stream().map(s -> s.name).toList());
        assertNull(shows.get(1).posterUrl);

        SeriesDetail show = await((scope, c) -> provider.getSeriesDetails("7001", c));
        assertEquals("2021-09-10", show.releaseDate);
        List<Season> seasons = show.seasons;
        // The seasons come out numbered 1 and then 2.
        assertEquals(Arrays.asList(1, 2), seasons.stream().map(s -> s.number).toList());
        List<Episode> first = seasons.get(0).episodes;
        assertEquals(Arrays.asList("Pilot", "Second Watch"), first.stream().map(e -> e.title).toList());
        assertEquals(2640, first.get(1).durationSeconds);
        assertEquals("Return", ((Episode) seasons.get(1).episodes.get(0)).title);
    }

    @Test
    public void wrongPasswordIsRefused() {
        XtreamProvider provider = provider("wrong");
        // A wrong password fails at login with a PortalException carrying the portal's own
        // message.
        Exception login = assertThrows(Exception.class, () -> await((scope, c) -> provider.getAccountInfo(c)));
        assertTrue(login instanceof PortalException);
        assertEquals("Portal rejected the credentials: Invalid username or password", login.getMessage());
        // The channel request fails on its own with an HTTP 401 message, not the login message.
        Exception list = assertThrows(Exception.class, () -> await((scope, c) -> provider.getChannels(c)));
        assertEquals("The portal refused this account (HTTP 401) — it looks expired or blocked.", list.getMessage());
    }

    @Test
    public void unparsableHostIsRejected() {
        // The XtreamClient constructor rejects the host, so a malformed one fails before any
        // request is made.
        Exception e = assertThrows(Exception.class, () -> new XtreamClient(new XtreamConfig("bad host/", "demo", "secret")));
        assertEquals("Malformed portal host: bad host/", e.getMessage());
    }

    @Test
    public void guideDownloadIsUnzippedWhenCompressed() throws Exception {
        XtreamClient client = new XtreamClient(new XtreamConfig("http://" + portal.host() + "/", "demo", "secret"));
        // PortalLoginEpgTask is passed to runBlocking as the coroutine body, and
        // try-with-resources closes the stream it returns. Because the guide is served compressed,
        // the stream comes back wrapped in GZIPInputStream.
        try (InputStream guide = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PortalLoginEpgTask(client, null, 1))) {
            assertTrue(guide instanceof GZIPInputStream);
            String xml = new String(guide.readAllBytes(), StandardCharsets.UTF_8);
            // The XML header and the "Cup Final" title can be read only if the bytes were actually
            // decompressed.
            assertTrue(xml.startsWith("<?xml") && xml.contains("<title>Cup Final</title>"));
        }
    }
}
