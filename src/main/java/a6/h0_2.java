package a6;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class h0_2 {
    public final c0_2 a;
    public final AtomicBoolean b;
    public final g8.p_2 c;

    public h0_2(c0_2 database) {
        this.a = database;
        this.b = new AtomicBoolean(false);
        this.c = g8.a_2.d(new x_2(2, this));
    }

    /**
     * One caller at a time gets the cached statement; others meanwhile get a fresh one from b().
     */
    public final l6.j_2 a() {
        this.a.a();
        if (this.b.compareAndSet(false, true)) {
            return (l6.j_2) this.c.getValue();
        }
        return b();
    }

    public final l6.j_2 b() {
        String sql = c();
        c0_2 database = this.a;
        database.a();
        database.b();
        return database.j().a0().r(sql);
    }

    /**
     * Releasing any statement other than the cached one leaves the flag set.
     */
    public final void d(l6.j_2 statement) {
        if (statement == (l6.j_2) this.c.getValue()) {
            this.b.set(false);
        }
    }

    public abstract String c();
}
