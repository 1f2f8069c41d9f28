package app.nightly;

import java.util.Objects;

/**
 * Persisted state of the nightly refresh's run history. See [NightlyRefreshStore].
 *
 * @property lastAttemptUtc  Time of the most recent attempt.
 * @property lastSuccessUtc  Time of the most recent successful refresh.
 * @property lastError       Message from the most recent failed run, or `null`.
 * @property lastSkip        Why the most recent run didn't execute, or `null`.
 */
public final class NightlyRefreshRun {
    public final long lastAttemptUtc;
    public final long lastSuccessUtc;
    public final String lastError;
    public final RefreshDecision lastSkip;

    public NightlyRefreshRun(
            final long lastAttemptUtc,
            final long lastSuccessUtc,
            final String lastError,
            final RefreshDecision lastSkip
    ) {
        this.lastAttemptUtc = lastAttemptUtc;
        this.lastSuccessUtc = lastSuccessUtc;
        this.lastError = lastError;
        this.lastSkip = lastSkip;
    }

    /**
     * Copies [run] with [lastSkip]; bit 1 of [mask] keeps the run's own lastAttemptUtc and bit 4
     * its own lastError instead of the given values.
     */
    public static NightlyRefreshRun copy(
            NightlyRefreshRun run,
            long lastAttemptUtc,
            String lastError,
            RefreshDecision lastSkip,
            int mask
    ) {
        // Bit 1 keeps the run's attempt time and bit 4 keeps its error. No other bit is read.
        long attempt = (mask & 1) != 0 ? run.lastAttemptUtc : lastAttemptUtc;
        // lastSuccessUtc always comes from run, whatever the mask. lastSkip always comes from the
        // argument.
        long success = run.lastSuccessUtc;
        String error = (mask & 4) != 0 ? run.lastError : lastError;
        return new NightlyRefreshRun(attempt, success, error, lastSkip);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NightlyRefreshRun)) {
            return false;
        }
        NightlyRefreshRun other = (NightlyRefreshRun) o;
        if (lastAttemptUtc != other.lastAttemptUtc) {
            return false;
        }
        if (lastSuccessUtc != other.lastSuccessUtc) {
            return false;
        }
        if (!Objects.equals(lastError, other.lastError)) {
            return false;
        }
        // lastSkip is compared by reference. load() resolves it to one of the
        // RefreshDecision.ENTRIES values, so a reloaded run still compares equal.
        return lastSkip == other.lastSkip;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals, so equal runs hash alike: ((attempt·31 +
        // success)·31 + error)·31 + skip. A null field contributes 0.
        int result = (Long.hashCode(lastAttemptUtc) * 31 + Long.hashCode(lastSuccessUtc)) * 31;
        result = (result + (lastError == null ? 0 : lastError.hashCode())) * 31;
        return result + (lastSkip != null ? lastSkip.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NightlyRefreshRun(lastAttemptUtc=" + lastAttemptUtc + ", lastSuccessUtc=" + lastSuccessUtc
                + ", lastError=" + lastError + ", lastSkip=" + lastSkip + ")";
    }
}
