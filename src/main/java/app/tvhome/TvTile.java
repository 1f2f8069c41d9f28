package app.tvhome;

/** A launcher tile ordered by name, ignoring case (ReminderComparator kind 23). */
public final class TvTile {
    public final String name;

    public TvTile(String name) {
        this.name = name;
    }
}
