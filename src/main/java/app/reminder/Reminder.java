/*
 * Holds one reminder: channel id and name, programme title, and start and end times, all
 * immutable. ReminderSerializer calls the first constructor with a bit mask of the fields it read.
 * The second constructor is for code that builds reminders directly. key() bases a reminder's
 * identity on channel and start only, while equals and hashCode compare all five fields.
 */
package app.reminder;

import app.database.StringFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.Json;

/**
 * One programme the viewer asked to be reminded about. Times are epoch millis UTC.
 */
public final class Reminder {

    public final String channelId;

    public final String channelName;

    public final long endUtcMillis;
    public final long startUtcMillis;

    public final String title;

    public static final app.reminder.ReminderCompanion Companion = new app.reminder.ReminderCompanion();

    /**
     * Called by ReminderSerializer.deserialize. Bit n of i is set when field n was decoded, so 31
     * (binary 11111) means all five were present. A mask such as 27, where the title is missing,
     * fails the check and raises a missing-field error for the absent fields.
     */
    public Reminder(int i, String str, String str2, String str3, long j, long j2) {
        // All five fields must have been read from the serialized form.
        if (31 != (i & 31)) {
            PluginExceptionsKt.throwMissingFieldException(i, 31, app.reminder.ReminderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.channelId = str;
        this.channelName = str2;
        this.title = str3;
        this.startUtcMillis = j;
        this.endUtcMillis = j2;
    }

    /**
     * Used for de-duplication: channel id and start joined by @, so channel "news" starting at
     * 1000 gives "news@1000". Two reminders that differ only in title or end share a key.
     */
    public final String key() {
        Json json = ReminderCodec.json;
        return ReminderCodec.keyOf(this.channelId, this.startUtcMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reminder)) {
            return false;
        }
        Reminder reminder = (Reminder) obj;
        return Intrinsics.areEqual(this.channelId, reminder.channelId) && Intrinsics.areEqual(this.channelName, reminder.channelName) && Intrinsics.areEqual(this.title, reminder.title) && this.startUtcMillis == reminder.startUtcMillis && this.endUtcMillis == reminder.endUtcMillis;
    }

    @Override
    public final int hashCode() {
        // Mixes the same five fields that equals compares, so equal reminders get equal hash
        // codes.
        return Long.hashCode(this.endUtcMillis) + StringFormat.combineLong(StringFormat.combineHash(StringFormat.combineHash(this.channelId.hashCode() * 31, 31, this.channelName), 31, this.title), 31, this.startUtcMillis);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = StringFormat.startBuilder("Reminder(channelId=", this.channelId, ", channelName=", this.channelName, ", title=");
        startBuilder.append(this.title);
        startBuilder.append(", startUtcMillis=");
        startBuilder.append(this.startUtcMillis);
        startBuilder.append(", endUtcMillis=");
        startBuilder.append(this.endUtcMillis);
        startBuilder.append(")");
        return startBuilder.toString();
    }

    /**
     * Throws if any of the three strings is null, before any field is set.
     */
    public Reminder(long startUtcMillis, long endUtcMillis, String channelId, String channelName, String title) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(title, "title");
        this.channelId = channelId;
        this.channelName = channelName;
        this.title = title;
        this.startUtcMillis = startUtcMillis;
        this.endUtcMillis = endUtcMillis;
    }
}
