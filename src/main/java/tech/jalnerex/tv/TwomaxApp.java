package tech.jalnerex.tv;

import app.database.ProviderFactory;
import app.database.ListItem;

import android.app.Application;
import android.content.Context;

import e4.k_2;

import app.sync.DispatchLambda;

import app.service.c_2;
import app.service.t_2;
import app.service.u_2;
import app.service.y_2;

import h9.i0_2;
import h9.p1_2;
import h9.z_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import m9.d_2;

import o9.e_2;

import p7.j_2;

import app.tv.pairing.a0_2;
import app.tv.pairing.a_2;

import t7.h_2;

import w7.b_2;

import w8.Intrinsics;

import y9.r;
import y9.s_2;

import app.nightly.ActivityTracker;

public final class TwomaxApp extends Application implements u_2, a_2 {
    public static final int $stable;
    public final d_2 appScope;

    /**
     * appScope lives as long as the application; nothing here cancels it.
     */
    public TwomaxApp() {
        p1_2 supervisorJob = z_2.c();
        e_2 dispatcher = i0_2.a;
        this.appScope = z_2.a(a0_2.C(supervisorJob, o9.d_2.j));
    }

    /**
     * Each call builds a new HTTP client and builder; nothing is cached here.
     */
    @Override
    public final t_2 a(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        r httpBuilder = new r();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpBuilder.b(6L);
        httpBuilder.c(8L, timeUnit);
        httpBuilder.a(15L, timeUnit);
        s_2 httpClient = new s_2(httpBuilder);
        k_2 builder = new k_2(context);
        ArrayList mappers = new ArrayList<>();
        ArrayList keyers = new ArrayList<>();
        ArrayList fetchers = new ArrayList<>();
        ArrayList factories = new ArrayList<>();
        ArrayList interceptors = new ArrayList<>();
        ListItem clientSupplier = new ListItem(13, httpClient);
        j_2 imageFetcher = new j_2(new ListItem(17, clientSupplier));
        w8.e_2 fetchedType = w8.t_2.a(y_2.class);
        factories.add(new c_2(0, imageFetcher, fetchedType));
        builder.e = new f7.e_2(a0_2.M(mappers), a0_2.M(keyers), a0_2.M(fetchers), a0_2.M(factories), a0_2.M(interceptors));
        builder.c = g8.a_2.d(new ProviderFactory(14));
        builder.d = g8.a_2.d(new ListItem(14, this));
        h9.s_2 limitedTo2 = i0_2.a.l0(2);
        // Each t7.e_2.a call returns a copy of builder.b with one change, so the second call must
        // take the result of the first or the earlier change is lost.
        builder.b = t7.e_2.a((t7.e_2) builder.b, null, limitedTo2, null, 16375);
        h9.s_2 limitedTo3 = o9.d_2.j.l0(3);
        builder.b = t7.e_2.a((t7.e_2) builder.b, limitedTo3, null, null, 16379);
        a4.c_2 defaultKey = h_2.a;
        a4.c_2 registeredKey = t7.i_2.a;
        f7.i_2 registry = (f7.i_2) builder.f;
        a4.c_2 key = t7.i_2.a;
        registry.a.put(key, b_2.a);
        return builder.g();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The tracker is registered before the startup task launches, so activities created while
        // the task runs are tracked.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
        DispatchLambda task = new DispatchLambda(this, null, 3);
        // The task runs in appScope, so onCreate returns without waiting for it.
        z_2.t(this.appScope, null, null, task, 3);
    }

    static {
        $stable = 0;
    }
}
