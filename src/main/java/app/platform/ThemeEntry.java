package app.platform;

/** A theme entry ordered by sortOrder (ReminderComparator kind 12). */
public final class ThemeEntry {
    public final int sortOrder;

    public ThemeEntry(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
