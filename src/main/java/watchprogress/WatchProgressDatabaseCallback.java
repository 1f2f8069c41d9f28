/*
 * Room open delegate for the watch database at schema version 3. On a fresh file createAllTables
 * builds watch_progress and stores the identity hash; onPreMigrate clears FTS sync triggers before
 * migrations run; onValidateSchema compares the live table with a hand-built column map; onOpen
 * attaches the invalidation tracker to the connection. The CREATE TABLE text, the column map and
 * the stored hash must all describe the same layout.
 */
package watchprogress;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import tech.jalnerex.tv.data.progress.WatchDatabase_Impl;

import kotlin.jvm.internal.Intrinsics;

/** Creates, drops and validates the schema of the watch_progress table. */
public final class WatchProgressDatabaseCallback extends RoomOpenDelegate {
    /**
     * Generated database implementation; only onOpen uses it, to set up change tracking on the
     * connection.
     */
    public final WatchDatabase_Impl database;

    public WatchProgressDatabaseCallback(WatchDatabase_Impl database) {
        // Schema version 3; the first hash must equal the identity hash written in createAllTables.
        super(3, "407a5fe1b5cd8bc1d2fc72f4c4ba89ab", "6057ab5070d3d0b657f881ee1dac5f77");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // This column list must match the one built in onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_progress` (`id` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `kind` TEXT NOT NULL, `updatedAtUtc` INTEGER NOT NULL, `seriesId` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE overwrites that row,
        // so repeating table creation never adds a second hash.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407a5fe1b5cd8bc1d2fc72f4c4ba89ab')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Removes only watch_progress; room_master_table and its hash row stay in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_progress`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Without this, Room's invalidation tracker is not set up on the connection, so flows
        // observing watch_progress would not query again after writes.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Drops Room's FTS synchronisation triggers before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Keyed by column name; map equality ignores insertion order, so only the column
        // definitions themselves affect the comparison.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // id alone gets primary-key position 1, matching PRIMARY KEY(`id`).
        linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("positionMs", new TableInfo.Column("positionMs", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        linkedHashMap.put("updatedAtUtc", new TableInfo.Column("updatedAtUtc", "INTEGER", true, 0, null, 1));
        // seriesId is the only column allowed to be null, matching the nullable column in createAllTables.
        linkedHashMap.put("seriesId", new TableInfo.Column("seriesId", "TEXT", false, 0, null, 1));
        // Both empty sets mean no foreign keys and no indices are expected; an index added to the
        // live table would make validation fail.
        TableInfo expectedInfo = new TableInfo("watch_progress", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        // Reads the table as it exists on disk through the connection.
        TableInfo foundInfo = TableInfo.read(connection, "watch_progress");
        if (expectedInfo.equals(foundInfo)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // The mismatch is returned with both descriptions instead of thrown, leaving Room to
        // report it.
        return new RoomOpenDelegate.ValidationResult(false, "watch_progress(tech.jalnerex.tv.data.progress.WatchProgressEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo);
    }
}
