package watchprogress;

import app.database.d0_2;
import app.database.e0_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import tech.jalnerex.tv.data.progress.WatchDatabase_Impl;

import w8.i_2;

/** Creates, drops and validates the schema of the watch_progress table. */
public final class WatchProgressDatabaseCallback extends e0_2 {
    public final WatchDatabase_Impl database;

    public WatchProgressDatabaseCallback(WatchDatabase_Impl database) {
        // Schema version 3; the first hash must equal the identity hash written in a.
        super(3, "407a5fe1b5cd8bc1d2fc72f4c4ba89ab", "6012e56ece2354ad6ab8d05aaa64863c");
        this.database = database;
    }

    @Override
    public final void a(j6.a_2 connection) {
        i_2.e(connection, "connection");
        // This column list must match the one built in g, or validation fails.
        ga.d_2.x(connection, "CREATE TABLE IF NOT EXISTS `watch_progress` (`id` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `kind` TEXT NOT NULL, `updatedAtUtc` INTEGER NOT NULL, `seriesId` TEXT, PRIMARY KEY(`id`))");
        ga.d_2.x(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash; it must equal the first constructor argument.
        ga.d_2.x(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '407a5fe1b5cd8bc1d2fc72f4c4ba89ab')");
    }

    @Override
    public final void b(j6.a_2 connection) {
        i_2.e(connection, "connection");
        // Dropping the table discards all stored progress.
        ga.d_2.x(connection, "DROP TABLE IF EXISTS `watch_progress`");
    }

    @Override
    public final void c(j6.a_2 connection) {
        i_2.e(connection, "connection");
    }

    @Override
    public final void d(j6.a_2 connection) {
        i_2.e(connection, "connection");
        this.database.r(connection);
    }

    @Override
    public final void e(j6.a_2 connection) {
        i_2.e(connection, "connection");
    }

    @Override
    public final void f(j6.a_2 connection) {
        i_2.e(connection, "connection");
        b7.f.y(connection);
    }

    @Override
    public final d0_2 g(j6.a_2 connection) {
        i_2.e(connection, "connection");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // id alone gets 1 as its first argument, matching PRIMARY KEY(`id`).
        linkedHashMap.put("id", new g6.f(1, 1, "id", "TEXT", null, true));
        linkedHashMap.put("positionMs", new g6.f(0, 1, "positionMs", "INTEGER", null, true));
        linkedHashMap.put("durationMs", new g6.f(0, 1, "durationMs", "INTEGER", null, true));
        linkedHashMap.put("title", new g6.f(0, 1, "title", "TEXT", null, true));
        linkedHashMap.put("kind", new g6.f(0, 1, "kind", "TEXT", null, true));
        linkedHashMap.put("updatedAtUtc", new g6.f(0, 1, "updatedAtUtc", "INTEGER", null, true));
        // seriesId is the only column allowed to be null, matching the nullable column in a.
        linkedHashMap.put("seriesId", new g6.f(0, 1, "seriesId", "TEXT", null, false));
        g6.i_2 expectedInfo = new g6.i_2("watch_progress", linkedHashMap, new LinkedHashSet(), new LinkedHashSet());
        // Reads the live table description from the open connection.
        g6.i_2 foundInfo = q3.c_2.L(connection, "watch_progress");
        // Any difference between expected and found makes the check fail, and the returned message
        // lists both descriptions.
        if (expectedInfo.equals(foundInfo)) {
            return new d0_2(null, true);
        }
        return new d0_2("watch_progress(tech.jalnerex.tv.data.progress.WatchProgressEntity).\n Expected:\n" + expectedInfo + "\n Found:\n" + foundInfo, false);
    }
}
