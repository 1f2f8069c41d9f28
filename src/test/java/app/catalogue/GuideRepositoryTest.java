/*
 * Runs GuideRepository.loadAll against a local PortalServer serving files from a data directory.
 * StreamResolver.activeSources chooses which playlists the repository reads, and the
 * "twomax.settings" preferences choose playlist kind, second guide, playback format and backup
 * links. Each test builds a repository, runs loadAll to the end on the test thread at a fixed
 * time, and inspects the GuideData left in its state. setUp points the second guide's feed at the
 * server and switches it off. tearDown closes the server and clears the sources and property, so
 * no test sees another's setup.
 */
package app.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.media3.Channel;
import app.media3.ChannelGroup;
import app.sources.StreamResolver;
import backup.AlternateLink;
import backup.SiblingLink;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import portal.PortalServer;
import provision.ProvisionedPlaylist;

/** Live groups, channels and guide from the portal stand-in, an M3U with XMLTV, the second guide, the caches and backup links. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideRepositoryTest {
    /** 2026-01-01 12:00 UTC, the day the stand-in's guides cover. */
    private static final long NOON = 1767268800000L;

    /**
     * Built anew for every test; the playlists take their address from host(), so they follow
     * wherever it listens.
     */
    private PortalServer portal;
    private Application app;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, Path.of("stubs/servers/portal/data"));
        app = ApplicationProvider.getApplicationContext();
        // The second guide's feed is read from the server's /files/ directory, beside the
        // playlists and XMLTV files.
        System.setProperty("fenlebex.feedBase", "http://" + portal.host() + "/files/");
        // Off unless a test turns it on, so only that test has its channel ids renamed.
        settings("epg.fenleBex", "Off");
    }

    @After
    public void tearDown() {
        portal.close();
        StreamResolver.activeSources = Collections.emptyList();
        System.clearProperty("fenlebex.feedBase");
    }

    private void settings(String key, String value) {
        // commit writes synchronously, so the setting is in place before the repository reads it.
        app.getSharedPreferences("twomax.settings", 0).edit().putString(key, value).commit();
    }

    private ProvisionedPlaylist portalPlaylist() {
        // An xtream playlist with host and credentials and no playlist or guide URL; channel
        // stream URLs are built from these credentials.
        return new ProvisionedPlaylist(255, "p1", "", "xtream", portal.host(), "demo", "secret", null, null);
    }

    private ProvisionedPlaylist m3u(String file, String guide) {
        String base = "http://" + portal.host() + "/files/";
        // An M3U playlist with only URLs under /files/; a null guide leaves the XMLTV URL null
        // rather than pointing at a missing file.
        return new ProvisionedPlaylist(255, "m1", "", "m3u", null, null, null, base + file, guide == null ? null : base + guide);
    }

    private static GuideData load(GuideRepository repository) throws Exception {
        // runBlocking returns only when loadAll has finished, so the state read next is the final
        // result for NOON.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadAll(NOON, c));
        return repository.state.getValue();
    }

    private static List<String> names(List<?> items) {
        // Groups and channels are both mapped to their names; any other element type would throw
        // ClassCastException.
        return items.stream().map(o -> o instanceof Channel ? ((Channel) o).name : ((ChannelGroup) o).name).collect(Collectors.toList());
    }

    private static Channel channel(GuideData data, String id) {
        // Searches the "__all__" list by id; get() throws NoSuchElementException when no channel
        // has that id.
        return ((List<?>) data.channelsByGroup.get("__all__")).stream().map(o -> (Channel) o).filter(c -> c.id.equals(id)).findFirst().get();
    }

    @Test
    public void portalChannelsAndGuideComeBackFromTheCacheWhenThePortalIsDown() throws Exception {
        StreamResolver.activeSources = Collections.singletonList(portalPlaylist());
        GuideData data = load(new GuideRepository(app));
        assertEquals(FetchState.Ready, data.phase);
        // Favorites and All channels come ahead of the portal's own groups.
        assertEquals(Arrays.asList("Favorites", "All channels", "News", "Sport", "Group 3"), names(data.groups));
        assertEquals(Arrays.asList("Harbour News", "Harbour News HD", "Match Day"), names((List<?>) data.channelsByGroup.get("1")));
        // The time looked up is 5 × 3_600_000 + 1_800_000 = 19_800_000 ms before NOON, inside a
        // programme rather than on a boundary.
        assertEquals("Morning Bulletin", data.epg.findAiring("harbour.news", NOON - 5 * 3_600_000L - 1_800_000L).title);
        assertEquals(LoadState.Ready, data.epgPhase);
        assertEquals(Arrays.asList("m3u8", "ts"), data.allowedFormats);

        portal.close();
        // With the server closed, a new repository can only get channels and guide from what the
        // first load cached; error is set while phase stays Ready.
        GuideData restarted = load(new GuideRepository(app));
        assertEquals(FetchState.Ready, restarted.phase);
        assertNotNull(restarted.error);
        assertEquals(data.channelsByGroup, restarted.channelsByGroup);
        // 5 × 3_600_000 = 18_000_000 ms after NOON, so a programme later in the cached day is
        // found too.
        assertEquals("Cup Final", restarted.epg.findAiring("matchday", NOON + 5 * 3_600_000L).title);
    }

    @Test
    public void aChannelMadeFavouriteJoinsTheFavoritesGroup() throws Exception {
        StreamResolver.activeSources = Collections.singletonList(portalPlaylist());
        GuideRepository repository = new GuideRepository(app);
        load(repository);
        // toggleFavorite returns true here, and the state lists the channel under "__favorites__"
        // without another load.
        assertTrue(repository.toggleFavorite("101"));
        assertEquals(Arrays.asList("Harbour News"), names((List<?>) repository.state.getValue().channelsByGroup.get("__favorites__")));
    }

    @Test
    public void m3uPlaylistWithItsXmltvGuide() throws Exception {
        StreamResolver.activeSources = Collections.singletonList(m3u("playlist.m3u", "guide.xml"));
        // Selects the M3U kind, so its groups end with "Ungrouped" instead of the portal's
        // numbered group.
        settings("playlists.kind", "M3u");
        GuideData data = load(new GuideRepository(app));
        assertEquals(FetchState.Ready, data.phase);
        assertEquals(Arrays.asList("Favorites", "All channels", "News", "Sport", "Ungrouped"), names(data.groups));
        // 4 × 3_600_000 + 1_800_000 = 16_200_000 ms before NOON, answered from the XMLTV file.
        assertEquals("Weather Watch", data.epg.findAiring("harbour.news", NOON - 4 * 3_600_000L - 1_800_000L).title);
        assertEquals(2, data.epgPortalChannels);
    }

    @Test
    public void secondGuideRenamesTheGuideIdOfAChannelItMatchesByName() throws Exception {
        StreamResolver.activeSources = Collections.singletonList(m3u("second-guide.m3u", null));
        settings("playlists.kind", "M3u");
        settings("epg.fenleBex", "On");
        GuideData data = load(new GuideRepository(app));
        // Takes the first listed channel and looks it up again by its id, so the check does not
        // depend on a fixed id.
        Channel newsOne = channel(data, ((Channel) ((List<?>) data.channelsByGroup.get("__all__")).get(0)).id);
        // A channel matched by name gets the second guide's prefixed id, and its programmes are
        // found under that id.
        assertEquals("2nd:GB:gb.newsone", newsOne.epgChannelId);
        assertEquals("Morning Briefing", data.epg.findAiring("2nd:GB:gb.newsone", NOON - 2 * 3_600_000L - 1_800_000L).title);
        // Two feed channels claim "Sports Two": too ambiguous to use.
        assertNull(((Channel) ((List<?>) data.channelsByGroup.get("__all__")).get(1)).epgChannelId);
        // Only the unambiguous match counts as gained.
        assertEquals(1, data.fenleBex.channelsGained);
    }

    @Test
    public void aChannelInBothPlaylistsGetsItsAlternateLink() throws Exception {
        // Both playlists are read, so a channel present in each can be paired.
        StreamResolver.activeSources = Arrays.asList(portalPlaylist(), m3u("playlist.m3u", null));
        settings("playback.format", "Hls");
        // Turns backup links on and names the M3U playlist as the other source.
        settings("playlists.backupLink", "Playlist:M3u");
        GuideRepository repository = new GuideRepository(app);
        GuideData data = load(repository);
        assertTrue(data.backupLinks.linkedChannels >= 2);
        String base = "http://" + portal.host() + "/live/demo/secret/";
        // Channel 101's stored links, in order: its HLS sibling 102, then its own ts stream marked
        // as coming from the M3U kind.
        assertEquals(Arrays.asList(new SiblingLink(base + "102.m3u8"), new AlternateLink(base + "101.ts", PlaylistKind.M3u)),
                repository.epgStore.load().get("101"));
    }

    @Test
    public void withNothingConfiguredTheSampleStreamsPlay() throws Exception {
        GuideRepository repository = new GuideRepository(app);
        // The real clock is used, so the sample guide is checked at the same moment it was loaded
        // for.
        long now = System.currentTimeMillis();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.loadAll(now, c));
        GuideData data = repository.state.getValue();
        assertEquals("Sample streams", data.sourceLabel);
        // With no sources at all, eight sample channels are listed under "__all__".
        assertEquals(8, ((List<?>) data.channelsByGroup.get("__all__")).size());
        assertNotNull(data.epg.findAiring("sample-0", now));
    }
}
