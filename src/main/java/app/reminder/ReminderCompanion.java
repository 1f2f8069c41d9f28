/*
 * Gives callers the shared serializer that encodes and decodes Reminder.
 */
package app.reminder;

import kotlinx.serialization.KSerializer;

public final class ReminderCompanion {
    public final KSerializer serializer() {
        return ReminderSerializer.INSTANCE;
    }
}
