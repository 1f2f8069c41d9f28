/*
 * Room migration whose SQL step is chosen by mode: 0 adds a nullable seriesId TEXT column to
 * watch_progress, and any other value deletes every row of that table.
 */
package watchprogress;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class WatchProgressMigration extends Migration {
    public final int mode;

    public WatchProgressMigration(int startVersion, int endVersion, int mode) {
        super(startVersion, endVersion);
        this.mode = mode;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "db");
                db.execSQL("ALTER TABLE watch_progress ADD COLUMN seriesId TEXT");
                return;
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                // Only rows are removed; columns stay as the earlier step left them.
                db.execSQL("DELETE FROM watch_progress");
                return;
        }
    }
}
