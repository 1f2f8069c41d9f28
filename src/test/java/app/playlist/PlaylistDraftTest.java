/*
 * Checks PlaylistDraft.isValid for two kinds: an Xtream draft with a blank password is refused,
 * while an M3u draft with every field empty except its list URL passes.
 */
package app.playlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlaylistDraftTest {

    @Test
    public void xtreamNeedsAPasswordWhileM3uNeedsOnlyTheUrl() {
        // The fifth argument is a single space, so isValid must treat a whitespace-only password
        // as missing.
        PlaylistDraft xtream = new PlaylistDraft(PlaylistKind.Xtream, "Home", "http://127.0.0.1:8080", "alice", " ", "", "", null, 0);
        PlaylistDraft m3u = new PlaylistDraft(PlaylistKind.M3u, "", "", "", "", "http://127.0.0.1:8080/list.m3u", "", null, 0);
        assertFalse(xtream.isValid());
        assertTrue(m3u.isValid());
    }
}
