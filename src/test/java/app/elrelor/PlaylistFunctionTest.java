/*
 * Checks that a PlaylistFunction, fed one line at a time, builds exactly the entries
 * PlatformStreams.readLines parses from the same bytes. The function shares a pending-entry ref, a
 * counter and an output list with the test.
 */
package app.elrelor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import playlist.M3uEntry;
import playlist.PlatformStreams;

public class PlaylistFunctionTest {
    /** The merged M3U line kind, fed line by line, gives the same entries as PlatformStreams.readLines. */
    @Test
    public void m3uLineKindMatchesReadLines() {
        // The input covers several cases: a byte-order mark, a mixed-case TVG-ID, an unquoted logo
        // and a quoted group containing a comma. It also has an option line between #EXTINF and
        // its URL, a URL with no #EXTINF before it, and an entry with an empty id, a blank group
        // and no title.
        String m3u = "\ufeff#EXTM3U\n#EXTINF:-1 TVG-ID=\"news.uk\" tvg-logo=http://l/n.png group-title=\"News, World\",BBC News\n"
                + "#EXTVLCOPT:x\nhttp://s/1.ts\nhttp://s/orphan.ts\n#EXTINF:-1 tvg-id=\"\" group-title=\" \",\nhttp://s/2.ts\n";
        Ref.ObjectRef pending = new Ref.ObjectRef();
        Ref.IntRef count = new Ref.IntRef();
        ArrayList<M3uEntry> entries = new ArrayList<>();
        PlaylistFunction perLine = new PlaylistFunction(pending, count, entries, 3);
        for (String line : m3u.split("\n")) {
            perLine.invoke(line);
        }
        ArrayList<M3uEntry> expected = PlatformStreams.readLines(new ByteArrayInputStream(m3u.getBytes(StandardCharsets.UTF_8)));
        assertEquals(2, entries.size());
        assertEquals(expected, entries);
        assertEquals("news.uk", entries.get(0).channel.epgChannelId);
        assertEquals("News, World", entries.get(0).group);
        assertEquals("Channel 2", entries.get(1).channel.name);
        assertEquals("Ungrouped", entries.get(1).group);
    }
}
