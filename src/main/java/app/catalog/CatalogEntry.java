package app.catalog;

/** A catalogue entry ordered by sortOrder (ReminderComparator kind 10). */
public final class CatalogEntry {
    public final int sortOrder;

    public CatalogEntry(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
