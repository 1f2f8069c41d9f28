package tech.jalnerex.tv.data.refresh

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.ExistingWorkPolicy
import app.catalogue.AppSettingsState
import app.catalogue.SettingsStore
import app.nightly.NightlyRefreshScheduler

/**
 * Woken by the nightly alarm: queues the refresh as unique work and arms the next night's alarm
 * (the alarm is one-shot).
 */
class NightlyRefreshReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "tech.jalnerex.tv.action.NIGHTLY_REFRESH") return
        val app = context.applicationContext
        try {
            NightlyRefreshScheduler.schedule(app, ExistingWorkPolicy.KEEP)
        } catch (error: Throwable) {
            Log.w("NightlyRefresh", "Could not queue the nightly refresh", error)
        }
        val settings = SettingsStore(app).stateView.value as AppSettingsState
        NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, app, settings.nightlyRefresh)
    }
}
