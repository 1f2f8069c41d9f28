/*
 * Runs one scheduling pass over the stored reminders. It loads those that have not ended and
 * splits them into due and waiting using a one-minute lead time. It merges the due ones into a
 * capped pending list, keeps only the waiting ones in the reminders list, and emits an event. It
 * then finds the earliest future wake time among the waiting reminders and sets or cancels a
 * single alarm aimed at ReminderReceiver. reminderEvents is shared static state that collectors
 * can watch for these passes.
 */
package app.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.json.Json;

import tech.jalnerex.tv.data.reminder.ReminderReceiver;

/**
 * Moves reminders that are due into the pending list, signals
 * {@link #reminderEvents}, and sets an alarm for the next one still waiting.
 */
public final class ReminderScheduler {

    /**
     * With a replay of 1, one extra buffer slot and DROP_OLDEST, tryEmit never fails, and a late
     * collector still sees the latest signal.
     */
    public static final MutableSharedFlow reminderEvents = SharedFlowKt.MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST);

    /**
     * A second reference to the same flow object.
     */
    public static final MutableSharedFlow reminderFlow = ReminderScheduler.reminderEvents;

    /**
     * Flag bit 2 replaces {@code j} with the current time; flag bit 4 makes
     * the preference writes asynchronous instead of committed.
     */
    public static void scheduleAlarms(Context context, long j, int i) {
        // For example, flags 6 sets both bits, so j becomes the current time and the writes use
        // apply.
        if ((i & 2) != 0) {
            j = System.currentTimeMillis();
        }
        // z is true unless bit 4 is set, and it is passed to saveList as the commit argument.
        boolean z = (i & 4) == 0;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        ReminderPreferences reminderPreferences = new ReminderPreferences(applicationContext, 0);
        Json json = ReminderCodec.json;
        // loadActive already prunes ended reminders and may write the reminders file itself. The
        // second filter uses the same j.
        List<Reminder> active = ReminderCodec.filterActive(j, reminderPreferences.loadActive(j));
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // A reminder is due one minute before its programme starts.
        for (Object obj : active) {
            // For example, a programme starting at 600000 is due for any j of 540000 or more. At j
            // of 539999 it stays waiting.
            if (j >= ((Reminder) obj).startUtcMillis - 60000) {
                arrayList.add(obj);
            } else {
                arrayList2.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            if (!arrayList.isEmpty()) {
                Json pendingJson = ReminderCodec.json;
                List<Reminder> pending = ReminderCodec.parseReminders(reminderPreferences.prefs.getString("pending", null));
                Intrinsics.checkNotNullParameter(pending, "pending");
                // Existing pending entries come first, so when a key repeats, the stored entry is
                // kept and the new one is dropped.
                List<Reminder> combined = CollectionsKt.plus(pending, arrayList);
                HashSet seen = new HashSet();
                ArrayList deduped = new ArrayList();
                for (Object obj : combined) {
                    if (seen.add(((Reminder) obj).key())) {
                        deduped.add(obj);
                    }
                }
                List<Reminder> sortedWith = CollectionsKt.sortedWith(deduped, new ReminderComparator(1));
                int sortedSize = sortedWith.size();
                // Only the eight latest pending reminders are kept.
                List listTakeLast;
                // For example, with 11 sorted entries the loop copies indices 3 to 10, the eight
                // with the latest starts.
                if (8 >= sortedSize) {
                    listTakeLast = CollectionsKt.toList(sortedWith);
                } else {
                    int i2 = sortedSize - 8;
                    ArrayList arrayList4 = new ArrayList(8);
                    if (sortedWith instanceof RandomAccess) {
                        for (int i4 = i2; i4 < sortedSize; i4++) {
                            arrayList4.add(sortedWith.get(i4));
                        }
                    } else {
                        Iterator<Reminder> it = sortedWith.listIterator(i2);
                        while (it.hasNext()) {
                            arrayList4.add(it.next());
                        }
                    }
                    listTakeLast = arrayList4;
                }
                reminderPreferences.saveList("pending", listTakeLast, z);
            }
            // The reminders file now holds only waiting reminders, so due ones leave it. This
            // write happens only when something became due.
            reminderPreferences.saveList("reminders", arrayList2, z);
            Log.i("Reminders", arrayList.size() + " reminder(s) due; " + arrayList2.size() + " still waiting");
            reminderEvents.tryEmit(Unit.INSTANCE);
        }
        Json json2 = ReminderCodec.json;
        int collectionSizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(arrayList2, 10);
        ArrayList arrayList5 = new ArrayList(collectionSizeOrDefault2);
        Iterator<Reminder> it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            // Each waiting reminder's wake time is one minute before its start.
            arrayList5.add(Long.valueOf(it2.next().startUtcMillis - 60000));
        }
        ArrayList arrayList6 = new ArrayList();
        for (Object obj2 : arrayList5) {
            // Every waiting reminder already had a start minus one minute above j, so this filter
            // keeps each one. minOrNull then picks the earliest, or gives null when nothing is
            // waiting.
            if (((Number) obj2).longValue() > j) {
                arrayList6.add(obj2);
            }
        }
        Long lValueOf = (Long) CollectionsKt.minOrNull((Iterable<Long>) arrayList6);
        AlarmManager alarmManager = (AlarmManager) applicationContext.getSystemService(AlarmManager.class);
        // The fixed request code and intent make each pass produce a matching PendingIntent.
        // Setting an alarm therefore replaces the previous one, and cancel removes it.
        PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, 10769, new Intent(applicationContext, (Class<?>) ReminderReceiver.class).setAction("tech.jalnerex.tv.action.REMINDER_DUE"), 201326592);
        if (alarmManager == null) {
            Log.w("Reminders", "No AlarmManager; " + arrayList2.size() + " reminder(s) will only be seen on launch");
            // Without an alarm service, the due reminders have still been moved and signalled;
            // only the next wake-up is lost.
            return;
        }
        if (lValueOf == null) {
            // Nothing is waiting, so any earlier alarm is cleared.
            alarmManager.cancel(broadcast);
            return;
        }
        // setAndAllowWhileIdle lets the alarm fire even while the device is idle.
        alarmManager.setAndAllowWhileIdle(0, lValueOf.longValue(), broadcast);
        // For example, a wake time 90000 ms after j is logged as 90s.
        Log.i("Reminders", "Next reminder wake-up in " + ((lValueOf.longValue() - j) / 1000) + "s for " + arrayList2.size() + " set");
    }
}
