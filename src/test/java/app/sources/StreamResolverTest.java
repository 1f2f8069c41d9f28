/*
 * Checks how StreamResolver turns a playlist kind into a ProgramSource, using its static
 * activeSources and defaultSources lists. With both lists empty, it falls back to SampleSource,
 * lists no kinds and gives no cache key. With one Xtream playlist and one M3u playlist, Portal2
 * reuses the first portal and the portal gets a URL-and-user cache key, while the M3u source gets
 * none. clear empties both lists after each test, so the next test starts from nothing.
 */
package app.sources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.catalogue.PlaylistKind;
import app.xtream.XtreamProvider;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import playlist.M3uPlaylistLoader;
import provision.ProvisionedPlaylist;

/** Which source the app reads for each playlist kind. */
public class StreamResolverTest {

    @After
    public void clear() {
        StreamResolver.activeSources = Collections.emptyList();
        StreamResolver.defaultSources = Collections.emptyList();
    }

    @Test
    public void nothingConfiguredGivesTheSampleStreams() {
        // With no playlists set, both Portal and M3u resolve to the sample streams.
        ProgramSource source = StreamResolver.resolveSource("ts", PlaylistKind.Portal);
        assertEquals("Sample streams", source.getName());
        assertEquals(8, ((List<?>) source.getChannels(null)).size());
        assertTrue(StreamResolver.resolveSource("ts", PlaylistKind.M3u) instanceof SampleSource);
        assertEquals(Collections.emptyList(), StreamResolver.listAvailableKinds());
        assertNull(StreamResolver.getSourceKey(PlaylistKind.Portal));
    }

    @Test
    public void aMissingSecondPortalFallsBackToTheFirstAndTheM3uHasNoCacheKey() {
        StreamResolver.activeSources = Arrays.asList(
                new ProvisionedPlaylist(255, "a", "Home", "xtream", "http://portal.test:8080/", "ann", "pw", null, null),
                new ProvisionedPlaylist(255, "b", "", "m3u", null, null, null, "http://lists.test/all.m3u", " "));
        // No second portal is configured, so Portal2 resolves to an XtreamProvider built from the
        // first portal, which keeps the extension passed here.
        XtreamProvider portal2 = (XtreamProvider) StreamResolver.resolveSource("m3u8", PlaylistKind.Portal2);
        assertEquals("m3u8", portal2.extension);
        // The key joins the portal URL and the username with "|"; the password is not part of it.
        assertEquals("http://portal.test:8080/|ann", StreamResolver.getSourceKey(PlaylistKind.Portal2));
        // The kinds come out as M3u and then Portal, not in the order the playlists were given.
        assertEquals(Arrays.asList(PlaylistKind.M3u, PlaylistKind.Portal), StreamResolver.listAvailableKinds());
        // The portal's display host is its name, "Home", rather than its URL.
        assertEquals("Home", StreamResolver.getDisplayHost(PlaylistKind.Portal));

        M3uPlaylistLoader m3u = (M3uPlaylistLoader) StreamResolver.resolveSource("ts", PlaylistKind.M3u);
        assertEquals("http://lists.test/all.m3u", m3u.url);
        assertNull(StreamResolver.getSourceKey(PlaylistKind.M3u));
    }
}
