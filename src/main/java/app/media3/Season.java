/*
 * Immutable pairing of a season number with its list of episodes, compared and hashed by both.
 */
package app.media3;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Season {
    public final int number;
    public final List episodes;

    public Season(int number, List episodes) {
        this.number = number;
        this.episodes = episodes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Season)) {
            return false;
        }
        Season season = (Season) obj;
        // Compares season numbers first, then the episode lists by list equality, so episode order
        // matters.
        return this.number == season.number && Intrinsics.areEqual(this.episodes, season.episodes);
    }

    public final int hashCode() {
        // Computes 31 × number + list hash, covering the two values that equals compares.
        return this.episodes.hashCode() + (Integer.hashCode(this.number) * 31);
    }

    public final String toString() {
        return "Season(number=" + this.number + ", episodes=" + this.episodes + ")";
    }
}
