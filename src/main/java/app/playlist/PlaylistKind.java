/*
 * Lists the two supported playlist source kinds with their display labels.
 */
package app.playlist;

public enum PlaylistKind {
    Xtream("Xtream portal"), M3u("M3U playlist");

    public final String label;

    PlaylistKind(String label) {
        this.label = label;
    }
}
