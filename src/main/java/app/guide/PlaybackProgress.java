/*
 * Value holder for a player's position, duration, play state and audio and subtitle track counts,
 * with field-by-field equality so that equal snapshots compare equal.
 */
package app.guide;

public final class PlaybackProgress {
    public final long positionMillis;
    public final long durationMillis;
    public final boolean isPlaying;
    public final int audioTracks;
    public final int subtitleTracks;

    /**
     * The track counts come first here, unlike the order used by the fields and by toString, so
     * callers must pass arguments in this exact order.
     */
    public PlaybackProgress(int audioTracks, int subtitleTracks, long positionMillis, long durationMillis, boolean isPlaying) {
        super();
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
        this.isPlaying = isPlaying;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
    }

    public final int getAudioTracks() {
        return this.audioTracks;
    }

    public final int getSubtitleTracks() {
        return this.subtitleTracks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackProgress)) {
            return false;
        }
        PlaybackProgress that = (PlaybackProgress) other;
        if (this.positionMillis != that.positionMillis) {
            return false;
        }
        if (this.durationMillis != that.durationMillis) {
            return false;
        }
        if (this.isPlaying != that.isPlaying) {
            return false;
        }
        if (this.audioTracks != that.audioTracks) {
            return false;
        }
        return this.subtitleTracks == that.subtitleTracks;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, covering the same fields as
        // equals, so equal objects hash equal.
        int i = (Long.hashCode(this.positionMillis) * 31 + Long.hashCode(this.durationMillis)) * 31 + Boolean.hashCode(this.isPlaying);
        return (i * 31 + Integer.hashCode(this.audioTracks)) * 31 + Integer.hashCode(this.subtitleTracks);
    }

    @Override
    public final String toString() {
        return "PlaybackProgress(positionMillis=" + this.positionMillis + ", durationMillis=" + this.durationMillis + ", isPlaying=" + this.isPlaying + ", audioTracks=" + this.audioTracks + ", subtitleTracks=" + this.subtitleTracks + ")";
    }
}
