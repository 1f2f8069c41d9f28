package app.guide;

/**
 * The rows of the settings panel, one constant per row in the panel's order (the focused row is a
 * GuideScreen-local state). The constants come with the settings screen that lists them; the
 * remote-key map only carries the focused row through.
 */
public enum ChannelFilter {
}
