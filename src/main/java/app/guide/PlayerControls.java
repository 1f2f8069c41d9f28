package app.guide;

import java.util.List;

/**
 * There are three fixed overlay action sets. compactControls drops Favorite, Guide and Hide, and
 * moves Aspect after Subtitles. liveControls swaps those three for Live. Stats is last in all
 * three sets.
 */
public abstract class PlayerControls {
    public static final List mainControls;
    public static final List compactControls;
    public static final List liveControls;

    static {
        mainControls = h8.m_2.U(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Favorite,
                OverlayAction.Guide,
                OverlayAction.Aspect,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Hide,
                OverlayAction.Stats,
        });

        compactControls = h8.m_2.U(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Aspect,
                OverlayAction.Stats,
        });

        liveControls = h8.m_2.U(new OverlayAction[] {
                OverlayAction.PlayPause,
                OverlayAction.Live,
                OverlayAction.Aspect,
                OverlayAction.Audio,
                OverlayAction.Subtitles,
                OverlayAction.Stats,
        });
    }
}
