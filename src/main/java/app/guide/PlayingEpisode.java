/*
 * Value holder pairing an episode with its series name, with content equality built the same way
 * as PlayingCatchup's.
 */
package app.guide;

import app.media3.Episode;
import kotlin.jvm.internal.Intrinsics;

public final class PlayingEpisode {
    public final Episode episode;
    public final String seriesName;

    public PlayingEpisode(Episode episode, String seriesName) {
        this.episode = episode;
        this.seriesName = seriesName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayingEpisode)) {
            return false;
        }
        PlayingEpisode that = (PlayingEpisode) other;
        if (!Intrinsics.areEqual(episode, that.episode)) {
            return false;
        }
        // Series name counts too, so the same episode under two series names gives unequal
        // objects.
        if (!Intrinsics.areEqual(seriesName, that.seriesName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Overflow wraps silently; a null episode or series name throws here though equals accepts
        // it.
        int result = episode.hashCode() * 31;
        return seriesName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlayingEpisode(episode=" + episode + ", seriesName=" + seriesName + ")";
    }
}
