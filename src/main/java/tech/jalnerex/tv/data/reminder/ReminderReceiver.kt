package tech.jalnerex.tv.data.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminder.ReminderScheduler

/**
 * Woken by the reminder alarm: moves the reminders now due to the pending list
 * and sets the alarm for the next one.
 */
class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION_REMINDER_DUE) return
        // Flag 2: use the current time; the writes are committed.
        ReminderScheduler.scheduleAlarms(context, 0L, 2)
    }

    companion object {
        const val ACTION_REMINDER_DUE = "tech.jalnerex.tv.action.REMINDER_DUE"
    }
}
