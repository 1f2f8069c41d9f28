/*
 * Feeds a Media3 Tracks set of one video, three audio and one text group to
 * PlaybackPositionListener.onTracksChanged and reads the TrackLists it writes into a state holder.
 * group builds single-track groups with a chosen support level and selection; rows flattens each
 * Choice to its label, a star when selected, and its position, so the lists compare as strings.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaybackPositionListenerTest {

    /**
     * A one-track group, not adaptive, with the given format support and selected flag for its
     * single track.
     */
    private static Tracks.Group group(String mime, String language, String label, int support, boolean selected) {
        Format format = new Format.Builder().setSampleMimeType(mime).setLanguage(language).setLabel(label).build();
        return new Tracks.Group(new TrackGroup(format), false, new int[] {support}, new boolean[] {selected});
    }

    private static List<String> rows(List<?> choices) {
        List<String> rows = new ArrayList<>();
        for (Object o : choices) {
            Choice c = (Choice) o;
            // For example, German*@1 is the selected German track at group index 1.
            rows.add(c.label + (c.selected ? "*" : "") + "@" + c.position);
        }
        return rows;
    }

    @Test
    public void tracksChangeRebuildsAudioAndSubtitleChoices() {
        MutableState lists = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // Group indexes: 0 video, 1 German AAC selected, 2 English AC-3 labelled Director, 3
        // French E-AC-3 unsupported, 4 VTT text.
        Tracks tracks = new Tracks(ImmutableList.of(
                group(MimeTypes.VIDEO_H264, null, null, C.FORMAT_HANDLED, true),
                group(MimeTypes.AUDIO_AAC, "de", null, C.FORMAT_HANDLED, true),
                group(MimeTypes.AUDIO_AC3, "en", "Director", C.FORMAT_HANDLED, false),
                group(MimeTypes.AUDIO_E_AC3, "fr", null, C.FORMAT_UNSUPPORTED_TYPE, false),
                group(MimeTypes.TEXT_VTT, null, null, C.FORMAT_HANDLED, false)));

        new PlaybackPositionListener(lists).onTracksChanged(tracks);
        TrackLists result = (TrackLists) lists.getValue();
        // Unsupported tracks are left out; subtitles start with an Off row, selected while none plays.
        assertEquals(List.of("German*@1", "Director@2"), rows(result.audio));
        assertEquals(List.of("Off*@-1", "Track 1@4"), rows(result.subtitles));
    }
}
