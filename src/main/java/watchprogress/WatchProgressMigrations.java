package watchprogress;

/**
 * Run in order, a v1 database gains seriesId and then loses all rows.
 */
public abstract class WatchProgressMigrations {

    /** v1 → v2: adds the seriesId column. */
    public static final WatchProgressMigration migration1To2 = new WatchProgressMigration(1, 2, 0);

    /** v2 → v3: deletes all rows of watch_progress. */
    public static final WatchProgressMigration migration2To3 = new WatchProgressMigration(2, 3, 1);
}
