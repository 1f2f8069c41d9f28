/*
 * Wraps one SharedPreferences file, chosen at construction, and stores reminder lists in it as
 * JSON under string keys. loadActive reads the "reminders" entry, drops reminders that have ended
 * and writes the shorter list back. saveList encodes any reminder list and writes it either
 * synchronously or asynchronously. dismissedTips reads a string set from the same file.
 */
package app.reminder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class ReminderPreferences {

    public final SharedPreferences prefs;

    public ReminderPreferences(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        // This constructor always opens the "tips" file.
        this.prefs = application.getApplicationContext().getSharedPreferences("tips", 0);
    }

    public Set dismissedTips() {
        Set set = this.prefs.getStringSet("dismissed", SetsKt.emptySet());
        if (set == null) {
            set = SetsKt.emptySet();
        }
        // Returns a copy, so callers can change the result without touching the set
        // SharedPreferences holds. A null stored value gives an empty set.
        return CollectionsKt.toSet(set);
    }

    /**
     * The reminders that have not yet ended. Expired entries are pruned and the
     * pruned list is written back.
     */
    public ArrayList loadActive(long j) {
        Json json = ReminderCodec.json;
        List listParseReminders = ReminderCodec.parseReminders(this.prefs.getString("reminders", null));
        ArrayList arrayListFilterActive = ReminderCodec.filterActive(j, listParseReminders);
        // filterActive only removes items, so a change in size means something expired. The write
        // is skipped when nothing did.
        if (arrayListFilterActive.size() != listParseReminders.size()) {
            saveList("reminders", arrayListFilterActive, false);
        }
        return arrayListFilterActive;
    }

    /**
     * With commit true the write finishes before the method returns. With false it uses apply,
     * which updates memory now and writes to disk later.
     */
    public void saveList(String key, List list, boolean commit) {
        SharedPreferences.Editor editor = this.prefs.edit().putString(key, ReminderCodec.json.encodeToString(ReminderCodec.reminderListSerializer, list));
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public ReminderPreferences(Context context, int i) {
        // Id 2 opens the home-screen file. Every other id, including the 0 used by
        // ReminderScheduler, opens the reminders file.
        switch (i) {
            case 2:
                this.prefs = context.getApplicationContext().getSharedPreferences("twomax.homescreen", 0);
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                this.prefs = context.getApplicationContext().getSharedPreferences("twomax.reminders", 0);
                return;
        }
    }
}
