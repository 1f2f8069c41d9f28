/*
 * Runs one teardown action chosen by kind when a is called, and each action casts target to the
 * type it needs. Kind 0 unregisters an activity-result launcher and discards any results held for
 * its key, kind 1 cancels every registered cancellable, and kind 2 releases a player along with
 * its listeners, handler messages and surface. The remaining kinds clear one field or set one
 * flag. RegisterLambda returns a kind 0 instance after it registers a launcher, so calling a here
 * undoes that registration.
 */
package app.support2;

import a8.p_2;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.c0_2;

import g8.a0_2;

import h0.g0_2;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import s3.w_2;
import s3.z_2;

import t1.e2_2;
import t1.f1_2;

import x.e0_2;
import x.r;

import x3.y0_2;

public final class CleanupTask implements g0_2 {
    /**
     * Picks the branch in a; every value above 5 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                // Unregisters the launcher's key and drops its pending results
                Object done = null;
                e.e_2 launcher = ((LauncherHolder) this.target).launcher;
                if (launcher != null) {
                    b.m_2 registry = launcher.a;
                    String key = launcher.b;
                    Bundle bundle = registry.g;
                    LinkedHashMap linkedHashMap = registry.f;
                    w8.i_2.e(key, "key");
                    // Keys listed in registry.d keep their request code; for any other key the
                    // code is removed from b and a, which lets a later registration pick that code
                    // again.
                    if (!registry.d.contains(key)) {
                        Integer requestCode = (Integer) registry.b.remove(key);
                        if (requestCode != null) {
                            registry.a.remove(requestCode);
                        }
                    }
                    registry.e.remove(key);
                    if (linkedHashMap.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + linkedHashMap.get(key));
                        linkedHashMap.remove(key);
                    }
                    if (bundle.containsKey(key)) {
                        Object pending = null;
                        // On API 34 and above the typed helper reads the entry; below that,
                        // getParcelable is checked with isInstance, so a value of any other type
                        // is logged as null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            pending = b.h_2.b(bundle, key);
                        } else {
                            Parcelable parcelable = bundle.getParcelable(key);
                            if (e.b_2.class.isInstance(parcelable)) {
                                pending = parcelable;
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (e.b_2) pending);
                        bundle.remove(key);
                    }
                    if (registry.c.get(key) != null) {
                        throw new ClassCastException();
                    }
                    done = a0_2.a;
                }
                if (done == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                return;
            }
            case 1:
                for (b.c_2 cancellable : (CopyOnWriteArrayList<b.c_2>) ((EnabledCallback) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 2: {
                x3.a0_2 player = (x3.a0_2) this.target;
                StringBuilder sb = new StringBuilder("Release ");
                sb.append(Integer.toHexString(System.identityHashCode(player)));
                sb.append(" [AndroidXMedia3/1.8.1] [");
                sb.append(z_2.a);
                sb.append("] [");
                HashSet infoSet = p3.z_2.a;
                String registered;
                synchronized (p3.z_2.class) {
                    registered = p3.z_2.b;
                }
                sb.append(registered);
                sb.append("]");
                s3.a_2.r("ExoPlayerImpl", sb.toString());
                player.F();
                player.y.e();
                player.z.c(false);
                player.A.c(false);
                x3.g0_2 internal = player.l;
                boolean released;
                // The O flag ensures message 7 goes to the internal thread at most once and only
                // while it is alive; the code then waits on the condition for up to internal.B,
                // and otherwise the release counts as done.
                if (!internal.O && internal.q.getThread().isAlive()) {
                    internal.O = true;
                    s3.f condition = new s3.f(internal.w);
                    internal.o.a(7, condition).b();
                    released = condition.b(internal.B);
                } else {
                    released = true;
                }
                // When the wait fails, event 10 is queued for listeners with an e2_2(9) argument
                // before d runs.
                if (!released) {
                    player.m.f(10, new e2_2(9));
                }
                player.m.d();
                // Passing null removes every pending callback and message on the player's handler.
                player.j.a.removeCallbacksAndMessages(null);
                l4.d_2 meter = player.u;
                y3.d_2 collector = player.s;
                CopyOnWriteArrayList listeners = ((l4.g_2) meter).c.a;
                // Marks each listener that belongs to this player's collector as released and
                // removes it; CopyOnWriteArrayList allows removal while the loop iterates.
                for (l4.c_2 listener : (CopyOnWriteArrayList<l4.c_2>) listeners) {
                    if (listener.b == collector) {
                        listener.c = true;
                        listeners.remove(listener);
                    }
                }
                y0_2 info = player.b0;
                // When flag p is set, the info is first replaced by a(); it then gets state 1
                // through r and is reset through c(b), with q copied from s and r set to 0.
                if (info.p) {
                    player.b0 = info.a();
                }
                y0_2 stateInfo = x3.a0_2.r(player.b0, 1);
                player.b0 = stateInfo;
                y0_2 periodInfo = stateInfo.c(stateInfo.b);
                player.b0 = periodInfo;
                periodInfo.q = periodInfo.s;
                player.b0.r = 0L;
                y3.d_2 analytics = player.s;
                w_2 handler = analytics.o;
                // Checks the analytics handler with j before posting a c0_2 task of kind 18 onto
                // it.
                s3.a_2.j(handler);
                handler.c(new c0_2(18, analytics));
                player.x();
                Surface surface = player.N;
                // Releases the surface only when one is held and nulls the field, so a later pass
                // skips it.
                if (surface != null) {
                    surface.release();
                    player.N = null;
                }
                p_2 defaultList = r3.c_2.b;
                return;
            }
            case 3:
                ((f1_2) this.target).a.b();
                return;
            case 4:
                ((r) this.target).d = null;
                return;
            case 5:
                ((e0_2) this.target).c = null;
                return;
            default:
                ((x.a0_2) this.target).f = true;
                return;
        }
    }
}
