/*
 * Fixed, ordered lists of OverlayAction, built once when the class is loaded: mainControls holds
 * eight actions, compactControls five and liveControls six. Every list starts with PlayPause and
 * ends with Stats or Subtitles-then-Stats, and the order of each array is the order of its list.
 */
package app.guide;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PlayerControls {
    public static final List mainControls;
    public static final List compactControls;
    public static final List liveControls;

    static {
        mainControls = CollectionsKt.listOf(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Favorite,
                OverlayAction.Guide,
                OverlayAction.Aspect,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Hide,
                OverlayAction.Stats,
        });

        // Drops Favorite, Guide and Hide from mainControls and moves Aspect after Subtitles.
        compactControls = CollectionsKt.listOf(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Aspect,
                OverlayAction.Stats,
        });

        // Same as mainControls without Favorite, Guide and Hide, with Live placed second.
        liveControls = CollectionsKt.listOf(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Live,
                OverlayAction.Aspect,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Stats,
        });
    }
}
