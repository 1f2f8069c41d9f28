package app.catalogue;

import java.util.List;
import kotlin.enums.EnumEntriesKt;

/**
 * Nightly playlist refresh ("playlists.nightlyRefresh", default Off). A null hour is off; otherwise
 * the refresh is armed for that hour:00. Stored by name(); the label is the constant's name.
 */
public enum ScheduleSettings {
    Off(null),
    Hour1(1),
    Hour2(2),
    Hour3(3),
    Hour4(4),
    Hour5(5);

    /** The constants in declaration order, as the settings store and picker list them. */
    public static final List<ScheduleSettings> options = EnumEntriesKt.enumEntries(values());

    public final Integer hour;
    public final String label = name();

    ScheduleSettings(Integer hour) {
        this.hour = hour;
    }

    public final String describe() {
        return name();
    }
}
