/*
 * Keeps the nightly refresh's run history in a private preferences file and mirrors it in one
 * StateFlow shared by the whole process. The first instance created in a process loads the file
 * into that flow. Every instance then exposes the same flow read-only, and save updates the file
 * and then the flow.
 */
package app.nightly;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Observable, process-shared state of the nightly-refresh pipeline, persisted in
 * [SharedPreferences] across process death. Each write is committed synchronously before it
 * becomes the observable value.
 *
 * @property prefs  Raw SharedPreferences, reused by [NightlyRefreshScheduler] for the `"armed"`
 *   flag.
 */
public final class NightlyRefreshStore {

    public final StateFlow stateHolder;

    public final SharedPreferences prefs;

    public NightlyRefreshStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("twomax.refresh", Context.MODE_PRIVATE);
        // Double-checked with the volatile flag and LOCK, so load runs once per process. Later
        // instances skip the preferences read and see whatever the shared flow holds.
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    stateFlow.setValue(load());
                    initialized = true;
                }
            }
        }
        stateHolder = FlowKt.asStateFlow(stateFlow);
    }

    public NightlyRefreshRun load() {
        long lastAttemptUtc = prefs.getLong("last.attempt", 0);
        long lastSuccessUtc = prefs.getLong("last.success", 0);
        String lastError = prefs.getString("last.error", null);
        RefreshDecision lastSkip = null;
        String skipName = prefs.getString("last.skip", null);
        if (skipName != null) {
            Iterator<RefreshDecision> entries = RefreshDecision.ENTRIES.iterator();
            while (entries.hasNext()) {
                RefreshDecision decision = (RefreshDecision) entries.next();
                // A stored name that matches no entry leaves lastSkip null.
                if (decision.name().equals(skipName)) {
                    lastSkip = decision;
                    break;
                }
            }
        }
        return new NightlyRefreshRun(lastAttemptUtc, lastSuccessUtc, lastError, lastSkip);
    }

    public void save(NightlyRefreshRun run) {
        // putString with null removes the key, so a null error or skip reads back as null.
        prefs.edit()
                .putLong("last.attempt", run.lastAttemptUtc)
                .putLong("last.success", run.lastSuccessUtc)
                .putString("last.error", run.lastError)
                .putString("last.skip", run.lastSkip != null ? run.lastSkip.name() : null)
                .commit();
        stateFlow.setValue(run);
    }

    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new NightlyRefreshRun(0L, 0L, null, null));
    public static final Object LOCK = new Object();

    public static volatile boolean initialized;

    /** Records [skip] as the reason the latest run didn't execute, keeping the other fields. */
    public void recordSkip(RefreshDecision skip) {
        // Mask 7 sets bits 1 and 4, so copy keeps the current attempt time and error and ignores
        // the 0L and null passed here. The success time is always kept, so only lastSkip changes.
        save(NightlyRefreshRun.copy((NightlyRefreshRun) stateFlow.getValue(), 0L, null, skip, 7));
    }
}
