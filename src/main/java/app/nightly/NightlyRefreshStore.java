package app.nightly;

import android.content.Context;
import android.content.SharedPreferences;

import g8.r;

import k9.a0_2;
import k9.e0_2;
import k9.p0_2;

/**
 * Observable, process-shared state of the nightly-refresh pipeline, persisted in
 * [SharedPreferences] across process death. Each write is committed synchronously before it
 * becomes the observable value.
 *
 * @property prefs  Raw SharedPreferences, reused by [NightlyRefreshScheduler] for the `"armed"`
 *   flag.
 */
public final class NightlyRefreshStore {

    public final a0_2 stateHolder;

    public final SharedPreferences prefs;

    public NightlyRefreshStore(Context context) {
        // Every instance reads the same preferences file. The run state itself lives in the static
        // stateFlow.
        prefs = context.getApplicationContext().getSharedPreferences("twomax.refresh", Context.MODE_PRIVATE);
        // Double-checked on a volatile flag: only the first instance in the process loads from
        // prefs into stateFlow. Later instances reuse the shared value.
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    stateFlow.k(null, load());
                    initialized = true;
                }
            }
        }
        stateHolder = new a0_2(stateFlow);
    }

    public NightlyRefreshRun load() {
        long lastAttemptUtc = prefs.getLong("last.attempt", 0);
        long lastSuccessUtc = prefs.getLong("last.success", 0);
        String lastError = prefs.getString("last.error", null);
        RefreshDecision lastSkip = null;
        // An unknown or missing name leaves lastSkip null instead of throwing, unlike a valueOf
        // lookup.
        String skipName = prefs.getString("last.skip", null);
        if (skipName != null) {
            r entries = new r(4, RefreshDecision.ENTRIES);
            while (entries.hasNext()) {
                RefreshDecision decision = (RefreshDecision) entries.next();
                if (decision.name().equals(skipName)) {
                    lastSkip = decision;
                    break;
                }
            }
        }
        return new NightlyRefreshRun(lastAttemptUtc, lastSuccessUtc, lastError, lastSkip);
    }

    public void save(NightlyRefreshRun run) {
        // commit() writes synchronously before the value is published, so observers never see a
        // state that isn't on disk.
        prefs.edit()
                .putLong("last.attempt", run.lastAttemptUtc)
                .putLong("last.success", run.lastSuccessUtc)
                .putString("last.error", run.lastError)
                .putString("last.skip", run.lastSkip != null ? run.lastSkip.name() : null)
                .commit();
        stateFlow.k(null, run);
    }

    public static final p0_2 stateFlow = e0_2.b(new NightlyRefreshRun(0L, 0L, null, null));
    public static final Object LOCK = new Object();

    public static volatile boolean initialized;

    /** Records [skip] as the reason the latest run didn't execute, keeping the other fields. */
    public void recordSkip(RefreshDecision skip) {
        // Mask 7 keeps the current attempt time and error, so the 0L and null passed here are
        // ignored. lastSuccessUtc is kept as well.
        save(NightlyRefreshRun.copy((NightlyRefreshRun) stateFlow.getValue(), 0L, null, skip, 7));
    }
}
