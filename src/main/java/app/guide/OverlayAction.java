/*
 * Enumerates nine overlay actions, each carrying the display label passed to its constructor. Most
 * labels match the constant name; PlayPause, Hide and Live differ.
 */
package app.guide;

public enum OverlayAction {
    PlayPause("Play"),
    Favorite("Favorite"),
    Guide("Guide"),
    Audio("Audio"),
    Subtitles("Subtitles"),
    Aspect("Aspect"),
    Hide("Hide channel"),
    Live("Back to live"),
    Stats("Stats");

    public final String label;

    OverlayAction(String label) {
        this.label = label;
    }
}
