/*
 * Tests the WatchDatabase singleton through StorageAccess.record and the progress DAO's observeAll
 * flow. One test records the same entity twice and checks that it stays a single, updated row. The
 * other writes a version-1 file with a plain SQLiteOpenHelper and checks that opening it yields
 * version 3, a seriesId column and no rows. The after hook closes the singleton and nulls it, so
 * each test opens the file afresh. readAll blocks on the flow's first emission.
 */
package tech.jalnerex.tv.data.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.media.StorageAccess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import watchprogress.WatchProgressEntity;

/**
 * A plain Application replaces the manifest's application class, so none of the app's startup runs
 * here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WatchDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // The singleton outlives a test in Robolectric's class loader: close it and forget it.
        WatchDatabase.getInstance(context).close();
        // Nulling the static field makes the next getInstance open a new database.
        Field instance = WatchDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @SuppressWarnings("unchecked")
    private List<WatchProgressEntity> readAll() throws InterruptedException {
        // runBlocking runs the suspend lambda on this thread until the flow's first list arrives.
        // cont is the continuation that Kotlin suspend calls take as their last argument.
        return (List<WatchProgressEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.first(WatchDatabase.getInstance(context).progressDao().observeAll(), cont));
    }

    @Test
    public void savedPositionUpdatesItsRowAndReadsBackNewestFirst() throws Exception {
        StorageAccess storage = new StorageAccess(context);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> storage.record("movie:1", "First", "movie", 1000L, 9000L, null, cont));
        // The short pauses keep the three writes apart in time, so newest-first order has a single
        // answer.
        Thread.sleep(5);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> storage.record("episode:7", "Show · Pilot", "episode", 500L, 3000L, "42", cont));
        Thread.sleep(5);
        // Recording movie:1 again at 4000 of 9000 must replace its 1000 position. The result is
        // two rows, with movie:1 first because it was written last.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> storage.record("movie:1", "First", "movie", 4000L, 9000L, null, cont));

        List<WatchProgressEntity> rows = readAll();
        assertEquals(2, rows.size());
        assertEquals("movie:1", rows.get(0).entityId);
        assertEquals(4000L, rows.get(0).positionMs);
        assertEquals("episode:7", rows.get(1).entityId);
        assertEquals("42", rows.get(1).seriesId);
    }

    @Test
    public void versionOneDatabaseIsMigratedToThreeAndCleared() throws Exception {
        // Builds the file under the same name at version 1, with a watch_progress table that has
        // no seriesId column, and inserts one row.
        SQLiteOpenHelper v1 = new SQLiteOpenHelper(context, "watch_progress.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE `watch_progress` (`id` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `kind` TEXT NOT NULL, `updatedAtUtc` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("INSERT INTO watch_progress VALUES ('movie:1', 1000, 9000, 'First', 'movie', 1)");
            }

            // Left empty because this helper only ever opens at version 1.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the database writable runs onCreate. Closing both the database and the helper
        // releases the file so WatchDatabase can open it.
        v1.getWritableDatabase().close();
        v1.close();

        // The first read opens the file at the newer version; an empty result shows that the
        // migration drops the old row.
        assertTrue(readAll().isEmpty());
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = WatchDatabase.getInstance(context).getOpenHelper().getReadableDatabase().query("PRAGMA table_info(watch_progress)")) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        assertTrue(columns.contains("seriesId"));
        assertEquals(3, WatchDatabase.getInstance(context).getOpenHelper().getReadableDatabase().getVersion());
    }
}
