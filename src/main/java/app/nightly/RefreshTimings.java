package app.nightly;

/**
 * Timing constants shared by the nightly-refresh scheduler and worker.
 */
public abstract class RefreshTimings {

    /**
     * applyChoice does not check this value. There a missing hour is a null ScheduleSettings.hour,
     * and hour 0 arms the alarm for midnight.
     */
    public static final int NO_HOUR = 0;

    /** Twelve hours, in milliseconds. */
    public static final long SHORT_INTERVAL_MILLIS = 12 * 3600_000L;

    /**
     * Age of the last attempt or success beyond which the scheduler enqueues a catch-up run:
     * 36 hours, in milliseconds.
     */
    public static final long CATCH_UP_THRESHOLD_MILLIS = 36 * 3600_000L;
}
