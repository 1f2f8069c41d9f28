package watchprogress;

import w8.i_2;

public final class WatchProgressMigration extends e6.a_2 {
    public final int mode;

    public WatchProgressMigration(int startVersion, int endVersion, int mode) {
        super(startVersion, endVersion);
        this.mode = mode;
    }

    @Override
    public final void a(k6.a_2 db) {
        // Mode 0 adds the nullable seriesId column and keeps existing rows. Any other mode keeps
        // the table but deletes every row.
        switch (mode) {
            case 0:
                i_2.e(db, "db");
                db.m("ALTER TABLE watch_progress ADD COLUMN seriesId TEXT");
                return;
            default:
                i_2.e(db, "db");
                db.m("DELETE FROM watch_progress");
                return;
        }
    }
}
