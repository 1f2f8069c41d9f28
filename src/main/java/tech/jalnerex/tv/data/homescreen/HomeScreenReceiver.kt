package tech.jalnerex.tv.data.homescreen

import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reminder.ReminderPreferences
import app.service.ReceiverCoroutine
import app.tvhome.Entry
import androidx.tvprovider.media.tv.TvContractCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Told by the launcher when the viewer removes one of the app's Watch Next or preview programmes:
 * records the entry as dismissed, so later refreshes keep it out, then refreshes the home screen.
 */
class HomeScreenReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        val body = ReceiverCoroutine(intent.action ?: "", this, context, intent, pending, 4)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { body.invoke(this) }
    }

    fun onWatchNextProgramDisabled(context: Context, programId: Long) {
        dismiss(context, TvContractCompat.WatchNextPrograms.CONTENT_URI, programId, "last_engagement_time_utc_millis")
    }

    fun onPreviewProgramDisabled(context: Context, programId: Long) {
        dismiss(context, TvContractCompat.PreviewPrograms.CONTENT_URI, programId, null)
    }

    /**
     * Adds the dismissal key of programme [programId] (its internal_provider_id and the
     * engagement time it was written with; favourite channels are written with 0) to "dismissed".
     */
    private fun dismiss(context: Context, table: Uri, programId: Long, timeColumn: String?) {
        if (programId < 0) return
        val uri = ContentUris.withAppendedId(table, programId)
        val key = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val providerId = cursor.getString(cursor.getColumnIndexOrThrow("internal_provider_id")) ?: return@use null
            val time = timeColumn?.let { cursor.getLong(cursor.getColumnIndexOrThrow(it)) } ?: 0L
            Entry.dismissalKey(providerId, time)
        } ?: return
        val prefs = ReminderPreferences(context, 2)
        @Suppress("UNCHECKED_CAST")
        val dismissed = prefs.dismissedTips() as Set<String>
        prefs.prefs.edit().putStringSet("dismissed", dismissed + key).commit()
    }
}
