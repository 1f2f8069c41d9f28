package watchprogress;

import graphics.p_2;

import app.database.c0_2;

import app.support3.DispatchFunction;

import app.backup.j_2;

import p4.q;

import app.refresh.retry.r;

/** Builds a flow over the watch_progress table. */
public final class WatchProgressFlowSource {
    public final c0_2 database;
    public final p_2 flowFactory;

    public WatchProgressFlowSource(c0_2 database) {
        this.database = database;
        // Built once per source from two q instances, 19 and 20.
        this.flowFactory = new p_2(new q(19), new q(20));
    }

    public final j_2 observeWatchProgress() {
        // The flow is tied to this one table name; reads that touch other tables must list them
        // here.
        String[] strArr = {"watch_progress"};
        DispatchFunction dispatchFunction = new DispatchFunction(29);
        return r.n(this.database, strArr, dispatchFunction);
    }
}
