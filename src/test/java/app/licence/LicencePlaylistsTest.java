/*
 * Saves a provisioning payload through LicenceStore and checks what StreamResolver's static source
 * lists expose before and after a revoke. The payload is decoded with ResponseParser's JSON
 * settings and lists four playlists, two m3u and two xtream, with one of each lacking a field.
 * Because the resolver's lists are static, they are emptied after the test.
 */
package app.licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.catalogue.PlaylistKind;
import app.sources.SampleSource;
import app.sources.StreamResolver;
import app.xtream.XtreamProvider;
import java.util.Collections;
import java.util.List;
import kotlinx.serialization.KSerializer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import provision.ProvisionPayload;
import provision.ProvisionedPlaylist;
import provision.ResponseParser;

/** The playlists of a provisioning payload become the app's playable sources until the licence is revoked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicencePlaylistsTest {

    @After
    public void clear() {
        StreamResolver.activeSources = Collections.emptyList();
        StreamResolver.defaultSources = Collections.emptyList();
    }

    @Test
    public void aSavedPayloadFillsThePlayablePlaylistsAndARevokeEmptiesThem() {
        // m2 has no url and p2 has no password.
        ProvisionPayload payload = (ProvisionPayload) ResponseParser.json.decodeFromString((KSerializer) ProvisionPayload.Companion.serializer(),
                "{\"device_key\":\"dk-1\",\"playlists\":["
                        + "{\"id\":\"m1\",\"kind\":\"m3u\",\"url\":\"http://lists.test/all.m3u\"},"
                        + "{\"id\":\"m2\",\"kind\":\"m3u\"},"
                        + "{\"id\":\"p1\",\"kind\":\"xtream\",\"host\":\"http://portal.test:8080\",\"username\":\"ann\",\"password\":\"pw\"},"
                        + "{\"id\":\"p2\",\"kind\":\"xtream\",\"host\":\"http://other.test\",\"username\":\"bob\"}]}");
        List<?> playlists = payload.playlists;
        LicenceStore store = new LicenceStore(ApplicationProvider.getApplicationContext());

        store.save(payload);
        // After saving, only p1 counts as a valid source, while m1 is the active one.
        assertEquals(Collections.singletonList(playlists.get(2)), StreamResolver.getValidSources());
        assertEquals(playlists.get(0), StreamResolver.getActiveSource());
        // A Portal lookup builds an XtreamProvider on p1's host.
        XtreamProvider portal = (XtreamProvider) StreamResolver.resolveSource("ts", PlaylistKind.Portal);
        assertEquals("http://portal.test:8080", portal.client.config.host);

        // Revoking empties the valid sources, clears the active one and sends a Portal lookup to
        // SampleSource.
        store.revoke();
        assertEquals(Collections.<ProvisionedPlaylist>emptyList(), StreamResolver.getValidSources());
        assertNull(StreamResolver.getActiveSource());
        assertTrue(StreamResolver.resolveSource("ts", PlaylistKind.Portal) instanceof SampleSource);
    }
}
