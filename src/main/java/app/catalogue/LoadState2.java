package app.catalogue;

/**
 * A load request's outcome.
 */
public enum LoadState2 {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    Loaded,
    Failed,
    Busy;

    LoadState2() {
    }
}
