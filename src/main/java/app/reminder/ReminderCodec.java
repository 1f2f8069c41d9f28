package app.reminder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistence helpers for reminders: the list codec, the identity key, and the
 * expiry filter.
 */
public abstract class ReminderCodec {

    public static final Json json;

    public static final KSerializer reminderListSerializer = BuiltinSerializersKt.ListSerializer(Reminder.Companion.serializer());

    static {
        Json jsonConfig = JsonKt.Json(Json.Default, new app.database.ValueMapper(2));
        json = jsonConfig;
    }

    /** Decodes a stored list; missing, blank or unreadable input gives an empty list. */
    public static final List parseReminders(String str) {
        // Decoding the whole list is all-or-nothing. One unreadable or incomplete entry discards
        // every stored reminder and returns an empty list.
        Object failure;
        List list = CollectionsKt.emptyList();
        if (str == null || StringsKt.isBlank(str)) {
            return list;
        }
        try {
            failure = (List) json.decodeFromString(reminderListSerializer, str);
        } catch (Throwable th) {
            failure = ResultKt.createFailure(th);
        }
        if (failure instanceof Result.Failure) {
            failure = list;
        }
        return (List) failure;
    }

    /**
     * Example: channel "c7" starting at 1700000000000 gives "c7@1700000000000".
     */
    public static String keyOf(String channelId, long startUtcMillis) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        return channelId + "@" + startUtcMillis;
    }

    /** Keeps the reminders whose programme has not yet ended at {@code j}. */
    public static final ArrayList filterActive(long j, List list) {
        Intrinsics.checkNotNullParameter(list, "reminders");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            // Strictly greater, so a reminder ending exactly at j counts as expired. The input
            // order is kept.
            if (((Reminder) obj).endUtcMillis > j) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
