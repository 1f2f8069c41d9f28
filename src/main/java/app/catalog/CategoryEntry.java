package app.catalog;

/** A category entry ordered by sortOrder (ReminderComparator kind 11). */
public final class CategoryEntry {
    public final int sortOrder;

    public CategoryEntry(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
