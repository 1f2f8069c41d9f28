/*
 * Holds a refresh timestamp fixed at construction, plus a mutable completion time and a handled
 * flag.
 */
package app.guide;

public final class RefreshState {
    public Long completedAt;
    public boolean handled;
    public final long lastRefresh;

    public RefreshState(long lastRefresh) {
        super();
        this.lastRefresh = lastRefresh;
    }
}
