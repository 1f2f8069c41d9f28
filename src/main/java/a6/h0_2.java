/*
 * Hands out compiled SQLite statements for one Room database, and lets callers take turns with a
 * single shared, lazily compiled statement. a() claims the shared statement through flag b. If it
 * is already claimed, b() compiles a new one from the SQL that the subclass returns from c(). d()
 * releases the claim only when it is given the shared statement.
 */
package a6;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class h0_2 {
    public final RoomDatabase a;
    public final AtomicBoolean b;
    public final Lazy c;

    public h0_2(RoomDatabase database) {
        this.a = database;
        this.b = new AtomicBoolean(false);
        this.c = LazyKt.lazy(() -> b());
    }

    public final SupportSQLiteStatement a() {
        this.a.assertNotMainThread();
        // compareAndSet lets only one caller hold the shared statement at a time; the first claim
        // compiles it through the lazy value.
        if (this.b.compareAndSet(false, true)) {
            return (SupportSQLiteStatement) this.c.getValue();
        }
        return b();
    }

    public final SupportSQLiteStatement b() {
        String sql = c();
        RoomDatabase database = this.a;
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public final void d(SupportSQLiteStatement statement) {
        if (statement == (SupportSQLiteStatement) this.c.getValue()) {
            this.b.set(false);
        }
    }

    public abstract String c();
}
