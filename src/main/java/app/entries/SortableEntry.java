package app.entries;

/** An entry ordered by sortOrder (ReminderComparator kinds 2 and 3). */
public final class SortableEntry {
    public final int sortOrder;

    public SortableEntry(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
