/*
 * Runs response bodies and statuses through ResponseParser and checks which answers revoke the
 * device, which fetch nothing and which count as fresh.
 */
package provision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ResponseParserTest {
    @Test
    public void onlyInvalidTokenRevokesAndAFreshAnswerNeedsAPlaylistsArray() {
        assertSame(InvalidTokenResult.INSTANCE, ResponseParser.parse("{\"error\":\"invalid_token\"}", 401));
        // A 401 carrying any other error code fetches nothing instead of revoking.
        assertSame(NotFetchedResult.INSTANCE, ResponseParser.parse("{\"error\":\"server_busy\"}", 401));
        assertSame(NotFetchedResult.INSTANCE, ResponseParser.parse("{\"device_key\":\"k\"}", 200));
        assertEquals(0, ((Fresh) ResponseParser.parse("{\"playlists\":[]}", 200)).payload.playlists.size());
    }
}
