package app.guide;

/**
 * Wraps LoadingOverlayContent.INSTANCE once, so every use reuses the same object.
 */
public abstract class OverlayComposables {
    public static final p0.d_2 OVERLAY_CONTENT = new p0.d_2(-1936873616, false, LoadingOverlayContent.INSTANCE);
}
