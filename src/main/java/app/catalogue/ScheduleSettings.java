package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Nightly playlist refresh ("playlists.nightlyRefresh", default Off). A null hour is off; otherwise
 * the refresh is armed for that hour:00. Stored by name(); the label is the hour as a
 * viewer reads it.
 */
public enum ScheduleSettings {
    Off(null, "Off"),
    Hour1(1, "1:00"),
    Hour2(2, "2:00"),
    Hour3(3, "3:00"),
    Hour4(4, "4:00"),
    Hour5(5, "5:00");

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<ScheduleSettings> options = EnumEntriesKt.enumEntries(values());

    public final Integer hour;
    public final String label;

    ScheduleSettings(Integer hour, String label) {
        this.hour = hour;
        this.label = label;
    }

    public final String describe() {
        return hour == null ? "Update the playlists only when asked" : "Update the playlists every night at " + label;
    }
}
