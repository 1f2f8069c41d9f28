package app.nightly;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Why a nightly run did not refresh; the constant's name is stored in "last.skip".
 */
public enum RefreshDecision {
    /** An activity of the app was started: the viewer is using it. */
    AppInUse,
    /** The last successful refresh is less than RefreshTimings.SHORT_INTERVAL_MILLIS old. */
    RecentlyRefreshed;

    /** The constants in declaration order, as NightlyRefreshStore.load looks a stored name up. */
    public static final List<RefreshDecision> ENTRIES = EnumEntriesKt.enumEntries(values());
}
