/*
 * Keeps one alarm and one unique work request in line with the refresh hour chosen in Settings.
 * applyChoice works out the next occurrence of that hour in the device's time zone, sets a wake-up
 * alarm for it and records an "armed" flag in the refresh store's preferences; a null hour instead
 * runs cancel, which clears the alarm, the unique work and the flag. After arming, an overdue run
 * history makes it enqueue an immediate catch-up run through schedule. reapplySetting feeds the
 * stored Settings value into applyChoice.
 */
package app.nightly;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.catalogue.AppSettingsState;
import app.catalogue.ScheduleSettings;
import app.catalogue.SettingsStore;

import tech.jalnerex.tv.data.refresh.NightlyRefreshReceiver;
import tech.jalnerex.tv.data.refresh.NightlyRefreshWorker;

/**
 * Arms the alarm that wakes [NightlyRefreshReceiver] at the hour chosen in Settings, and enqueues
 * [NightlyRefreshWorker] as unique work.
 */
public final class NightlyRefreshScheduler {

    public static final NightlyRefreshScheduler INSTANCE = new NightlyRefreshScheduler();

    /**
     * cancel rebuilds this PendingIntent with the same request code, receiver and action, so it
     * matches the one passed to AlarmManager in applyChoice and cancels that alarm.
     */
    public static PendingIntent createPendingIntent(Context context) {
        Intent intent = new Intent(context, NightlyRefreshReceiver.class)
                .setAction("tech.jalnerex.tv.action.NIGHTLY_REFRESH");
        return PendingIntent.getBroadcast(context, 2601, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static void cancel(Context context) {
        Context app = context.getApplicationContext();
        try {
            Object service = app.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmManager = service instanceof AlarmManager ? (AlarmManager) service : null;
            if (alarmManager != null) {
                alarmManager.cancel(createPendingIntent(app));
            }
            WorkManager workManager = WorkManager.getInstance(app);
            workManager.cancelUniqueWork("tech.jalnerex.tv.nightly-refresh");
            // The flag is cleared even when no AlarmManager is found. Any failure here is only
            // logged, so the flag can stay true if an earlier step throws.
            new NightlyRefreshStore(app).prefs.edit().putBoolean("armed", false).apply();
            Log.i("NightlyRefresh", "Nightly refresh cancelled");
        } catch (Throwable error) {
            Log.w("NightlyRefresh", "Could not cancel the nightly refresh", error);
        }
    }

    public static void schedule(Context context, ExistingWorkPolicy existingWorkPolicy) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NightlyRefreshWorker.class);
        // The work runs only with a connected network. No charging, idle, battery or storage
        // requirement is set, and there are no content-URI triggers.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, new java.util.LinkedHashSet<>());
        builder.setConstraints(constraints);
        TimeUnit unit = TimeUnit.MINUTES;
        // A backoff of 30 min is 1,800,000 ms. That lies inside the 10,000–18,000,000 ms range (10
        // s to 5 h), so setBackoffCriteria logs neither of its range warnings.
        long backoffMillis = unit.toMillis(30L);
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffMillis, TimeUnit.MILLISECONDS);
        builder.addTag("tech.jalnerex.tv.nightly-refresh");
        OneTimeWorkRequest request = builder.build();
        Context app = context.getApplicationContext();
        WorkManager workManager = WorkManager.getInstance(app);
        // The unique name matches the tag and the name that cancel removes. The caller's policy
        // decides what happens to a request already queued under it.
        workManager.enqueueUniqueWork("tech.jalnerex.tv.nightly-refresh", existingWorkPolicy, request);
    }

    /**
     * Puts the alarm in step with [choice], and enqueues a catch-up run when the last attempt is
     * overdue.
     */
    public static void applyChoice(NightlyRefreshScheduler scheduler, Context context, ScheduleSettings choice) {
        long now = System.currentTimeMillis();
        Context app = context.getApplicationContext();
        try {
            boolean storeInitialized = NightlyRefreshStore.initialized;
            Objects.requireNonNull(app);
            NightlyRefreshStore stateRepository = new NightlyRefreshStore(app);
            SharedPreferences prefs = stateRepository.prefs;

            Integer chosenHour = choice.hour;
            // A null hour means the refresh is turned off. cancel runs only if the flag says an
            // alarm was armed, so turning it off again costs nothing.
            if (chosenHour == null) {
                if (prefs.getBoolean("armed", false)) cancel(app);
                return;
            }
            int noHour = RefreshTimings.NO_HOUR;
            int hour = chosenHour;
            Calendar slot = Calendar.getInstance(TimeZone.getDefault());
            slot.setTimeInMillis(now);
            slot.set(Calendar.HOUR_OF_DAY, hour);
            slot.set(Calendar.MINUTE, 0);
            slot.set(Calendar.SECOND, 0);
            slot.set(Calendar.MILLISECOND, 0);
            // Moves an hour that has passed, or is exactly now, to the next day. At 22:30 with
            // hour 3, today's 03:00 has passed, so the slot is tomorrow's 03:00 and
            // triggerAtMillis is 16,200,000 ms (270 min). With hour 23 it stays today, 30 min
            // ahead.
            if (slot.getTimeInMillis() <= now) slot.add(Calendar.DATE, 1);
            long triggerAtMillis = slot.getTimeInMillis() - now;
            Object service = app.getSystemService(Context.ALARM_SERVICE);
            AlarmManager alarmManager = service instanceof AlarmManager ? (AlarmManager) service : null;
            if (alarmManager == null) {
                Log.w("NightlyRefresh", "No AlarmManager on this device; the nightly refresh cannot be armed");
                return;
            }
            // now + triggerAtMillis is the slot time itself. The alarm fires once, even in device
            // idle.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, now + triggerAtMillis, createPendingIntent(app));
            prefs.edit().putBoolean("armed", true).apply();
            Log.i(
                    "NightlyRefresh",
                    "Nightly refresh armed for " + choice.label + ", in " + (triggerAtMillis / 60_000L) + " min"
            );
            NightlyRefreshRun run = (NightlyRefreshRun) stateRepository.stateHolder.getValue();
            // A lastAttemptUtc of 0 means no attempt was ever stored, so a fresh install gets no
            // catch-up. Otherwise the later of the two times is compared: an attempt 40 h ago and
            // a success 50 h ago give 40 h, over the 36 h limit, so KEEP enqueues a run unless one
            // is already queued.
            if (
                    run.lastAttemptUtc > 0
                            && (now - Math.max(run.lastAttemptUtc, run.lastSuccessUtc)) > RefreshTimings.CATCH_UP_THRESHOLD_MILLIS
            ) {
                Log.i("NightlyRefresh", "Nightly refresh: last attempt was over 36 h ago, catching up");
                schedule(app, ExistingWorkPolicy.KEEP);
            }
        } catch (Throwable error) {
            // The alarm and flag may already be set when a later step throws.
            Log.w("NightlyRefresh", "Could not put the nightly refresh in step with the setting", error);
        }
    }

    /** Re-applies the hour stored in Settings. */
    public void reapplySetting(Context context) {
        Context app = context.getApplicationContext();
        Objects.requireNonNull(app);
        // The Settings value is read once, at call time.
        applyChoice(this, app, ((AppSettingsState) new SettingsStore(app).stateView.getValue()).nightlyRefresh);
    }
}
