package app.nightly;

import app.database.k0_2;
import app.database.o_2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import h8.l_2;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.tv.pairing.a0_2;
import app.tv.pairing.k_2;
import app.tv.pairing.u_2;
import app.tv.pairing.v_2;

import app.catalogue.AppSettingsState;
import app.catalogue.ScheduleSettings;
import app.catalogue.SettingsStore;

import app.refresh.retry.m_2;
import app.refresh.retry.p_2;
import app.refresh.retry.r;

import tech.jalnerex.tv.data.refresh.NightlyRefreshReceiver;
import tech.jalnerex.tv.data.refresh.NightlyRefreshWorker;

/**
 * Arms the alarm that wakes [NightlyRefreshReceiver] at the hour chosen in Settings, and enqueues
 * [NightlyRefreshWorker] as unique work.
 */
public final class NightlyRefreshScheduler {

    public static final NightlyRefreshScheduler INSTANCE = new NightlyRefreshScheduler();

    public static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, NightlyRefreshReceiver.class)
                .setAction("tech.jalnerex.tv.action.NIGHTLY_REFRESH");
        // cancel() builds the same intent, with action, receiver and request code 2601, so
        // AlarmManager.cancel matches the alarm armed here. A mutability flag is required on
        // Android 12 and later.
        return PendingIntent.getBroadcast(context, 2601, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void cancel(Context context) {
        Context app = context.getApplicationContext();
        // Any failure is logged and swallowed, so callers never see an exception from cancel.
        try {
            Object service = app.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmManager = service instanceof AlarmManager ? (AlarmManager) service : null;
            if (alarmManager != null) {
                alarmManager.cancel(createPendingIntent(app));
            }
            p_2 workManager = p_2.R(app);
            k_2 tracer = workManager.b.m;
            // Uses the same name that schedule() gives the work, as both its unique name and its
            // tag.
            String operationName = "CancelWorkByName_".concat("tech.jalnerex.tv.nightly-refresh");
            k0_2 serialExecutor = (k0_2) workManager.d.i;
            r.E(tracer, operationName, serialExecutor, new a2.b_2(2, workManager));
            // Clearing "armed" means a later null hour in applyChoice won't call cancel again.
            new NightlyRefreshStore(app).prefs.edit().putBoolean("armed", false).apply();
            Log.i("NightlyRefresh", "Nightly refresh cancelled");
        } catch (Throwable error) {
            Log.w("NightlyRefresh", "Could not cancel the nightly refresh", error);
        }
    }

    public static void schedule(Context context, int existingWorkPolicy) {
        o_2 builder = new o_2(NightlyRefreshWorker.class);
        Object networkRequestTag = c7.i_2.b;
        LinkedHashSet<Object> triggers = new LinkedHashSet<>();
        c7.i_2 networkRequest = new c7.i_2(null);
        Set contentTriggers = l_2.E0(triggers);
        s6.e_2 constraints = new s6.e_2(networkRequest, 2, false, false, false, false, -1L, -1L, contentTriggers);
        ((b7.o_2) builder.j).j = constraints;
        TimeUnit unit = TimeUnit.MINUTES;
        builder.h = true;
        b7.o_2 workSpec = (b7.o_2) builder.j;
        workSpec.l = 1;
        // A backoff of 30 min is 1,800,000 ms. That lies inside the 10,000–18,000,000 ms range (10
        // s to 5 h), so neither warning below is logged.
        long backoffMillis = unit.toMillis(30L);
        String tag = b7.o_2.y;
        // These range checks only log. They don't change backoffMillis.
        if (backoffMillis > 18000000L) {
            u_2.e().h(tag, "Backoff delay duration exceeds maximum value");
        }
        if (backoffMillis < 10000L) {
            u_2.e().h(tag, "Backoff delay duration less than minimum value");
        }
        workSpec.m = p7.g_2.z(backoffMillis, 10000L, 18000000L);
        ((Set) builder.k).add("tech.jalnerex.tv.nightly-refresh");
        v_2 request = builder.a();
        Context app = context.getApplicationContext();
        p_2 workManager = p_2.R(app);
        List requests = a0_2.y(request);
        new m_2(workManager, "tech.jalnerex.tv.nightly-refresh", existingWorkPolicy, requests).b0();
    }

    /**
     * Puts the alarm in step with [choice], and enqueues a catch-up run when the last attempt is
     * overdue.
     */
    public static void applyChoice(NightlyRefreshScheduler scheduler, Context context, ScheduleSettings choice) {
        // A single timestamp is used for the slot comparison, the trigger time and the overdue
        // check, so they agree.
        long now = System.currentTimeMillis();
        Context app = context.getApplicationContext();
        try {
            boolean storeInitialized = NightlyRefreshStore.initialized;
            Objects.requireNonNull(app);
            NightlyRefreshStore stateRepository = new NightlyRefreshStore(app);
            SharedPreferences prefs = stateRepository.prefs;

            Integer chosenHour = choice.hour;
            // A null hour means the refresh is off. The alarm is cancelled only if the "armed"
            // flag says one was set.
            if (chosenHour == null) {
                if (prefs.getBoolean("armed", false)) cancel(app);
                return;
            }
            int noHour = RefreshTimings.NO_HOUR;
            int hour = chosenHour;
            // Example: at 23:30 with hour 2, today's 02:00 is already past, so the slot moves to
            // tomorrow and the delay is 150 min. At exactly the chosen hour, <= also pushes it a
            // day.
            Calendar slot = Calendar.getInstance(TimeZone.getDefault());
            slot.setTimeInMillis(now);
            slot.set(Calendar.HOUR_OF_DAY, hour);
            slot.set(Calendar.MINUTE, 0);
            slot.set(Calendar.SECOND, 0);
            slot.set(Calendar.MILLISECOND, 0);
            if (slot.getTimeInMillis() <= now) slot.add(Calendar.DATE, 1);
            // This holds a delay, not an absolute time. The alarm call adds now back.
            long triggerAtMillis = slot.getTimeInMillis() - now;
            Object service = app.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmManager = service instanceof AlarmManager ? (AlarmManager) service : null;
            if (alarmManager == null) {
                Log.w("NightlyRefresh", "No AlarmManager on this device; the nightly refresh cannot be armed");
                return;
            }
            // One-shot wall-clock alarm that may fire while the device is idle. Each call arms
            // only the next occurrence.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, now + triggerAtMillis, createPendingIntent(app));
            // "armed" is set only once an alarm exists. Without an AlarmManager the method returns
            // before this and the flag is left as it was.
            prefs.edit().putBoolean("armed", true).apply();
            Log.i(
                    "NightlyRefresh",
                    "Nightly refresh armed for " + choice.label + ", in " + (triggerAtMillis / 60_000L) + " min"
            );
            NightlyRefreshRun run = (NightlyRefreshRun) stateRepository.stateHolder.h.getValue();
            // lastAttemptUtc of 0 means no run recorded yet, so nothing is caught up. Otherwise
            // age is measured from the later of attempt and success. For example, 40 h > 36 h
            // enqueues a run.
            if (
                    run.lastAttemptUtc > 0
                            && (now - Math.max(run.lastAttemptUtc, run.lastSuccessUtc)) > RefreshTimings.CATCH_UP_THRESHOLD_MILLIS
            ) {
                Log.i("NightlyRefresh", "Nightly refresh: last attempt was over 36 h ago, catching up");
                schedule(app, 2);
            }
        } catch (Throwable error) {
            // Errors are logged and never propagate to the caller.
            Log.w("NightlyRefresh", "Could not put the nightly refresh in step with the setting", error);
        }
    }

    /** Re-applies the hour stored in Settings. */
    public void reapplySetting(Context context) {
        Context app = context.getApplicationContext();
        Objects.requireNonNull(app);
        applyChoice(this, app, ((AppSettingsState) new SettingsStore(app).stateView.h.getValue()).nightlyRefresh);
    }
}
