package app.guide;

import java.util.List;
import w8.Intrinsics;

/**
 * Pairs the audio and subtitle option lists taken from the same track snapshot.
 */
public final class TrackLists {
    public final List audio;
    public final List subtitles;

    public TrackLists(List audio, List subtitles) {
        Intrinsics.e(audio, "audio");
        Intrinsics.e(subtitles, "subtitles");
        this.audio = audio;
        this.subtitles = subtitles;
    }
}
