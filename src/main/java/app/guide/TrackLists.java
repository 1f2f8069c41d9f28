/*
 * Holds the audio and subtitle option lists as one state value; both lists must be non-null, else
 * the constructor throws.
 */
package app.guide;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrackLists {
    public final List audio;
    public final List subtitles;

    public TrackLists(List audio, List subtitles) {
        Intrinsics.checkNotNullParameter(audio, "audio");
        Intrinsics.checkNotNullParameter(subtitles, "subtitles");
        this.audio = audio;
        this.subtitles = subtitles;
    }
}
