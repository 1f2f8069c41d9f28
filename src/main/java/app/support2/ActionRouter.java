/*
 * Packs an integer kind and one payload into a single callback that implements several interfaces.
 * Each interface method casts the payload to the type it expects and delegates to it. Only a and b
 * look at kind: a uses it to choose which listener method receives the payload, and b uses it to
 * choose between two static helpers. Each method casts without checking, so the caller must pair
 * the payload type with the method it invokes or a ClassCastException follows.
 */
package app.support2;

import a8.w0_2;

import android.content.Context;

import e4.p_2;
import e4.x_2;
import e4.y_2;

import h4.z_2;

import app.guide.a3_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k4.n_2;

import p3.b0_2;
import p3.b1_2;
import p3.d0_2;
import p3.g0_2;
import p3.j0_2;
import p3.o_2;
import p3.r0_2;
import p3.v0_2;

import p4.u_2;

import t3.s_2;

public final class ActionRouter implements x_2, u3.g_2, n_2, s3.g_2, k6.d_2, p4.g_2, s_2, s3.k_2 {
    /**
     * Selects the branch taken in a and, in b, which of two helpers runs; the other methods ignore
     * it.
     */
    public final int kind;
    public final Object payload;

    public ActionRouter(int kind, Object target) {
        this.kind = kind;
        this.payload = target;
    }

    /**
     * Kinds 12 to 18 treat the argument as a j0_2 listener, and kinds 20 and above treat it as a
     * y3.b_2 listener; any unlisted kind, including 24, falls to default, which expects a y3.a_2
     * payload.
     */
    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 12: {
                b0_2 value = (b0_2) this.payload;
                ((j0_2) obj).t(value);
                return;
            }
            case 13: {
                v0_2 value = (v0_2) this.payload;
                ((j0_2) obj).C(value);
                return;
            }
            case 14: {
                r3.c_2 value = (r3.c_2) this.payload;
                ((j0_2) obj).e(value);
                return;
            }
            case 15: {
                // Passes the nested field value.a.L rather than the payload itself to the same t
                // method that kind 12 uses.
                x3.x_2 value = (x3.x_2) this.payload;
                ((j0_2) obj).t(value.a.L);
                return;
            }
            case 16: {
                d0_2 value = (d0_2) this.payload;
                ((j0_2) obj).f(value);
                return;
            }
            case 17: {
                List list = (List) this.payload;
                ((j0_2) obj).k(list);
                return;
            }
            case 18: {
                b1_2 value = (b1_2) this.payload;
                ((j0_2) obj).a(value);
                return;
            }
            case 20: {
                g0_2 value = (g0_2) this.payload;
                ((y3.b_2) obj).b(value);
                return;
            }
            case 21: {
                x3.f value = (x3.f) this.payload;
                ((y3.b_2) obj).d(value);
                return;
            }
            case 22: {
                z_2 value = (z_2) this.payload;
                ((y3.b_2) obj).e(value);
                return;
            }
            // Kind 23 comes from the constructor taking a long, which keeps only target, so this
            // branch forwards no value.
            case 23: {
                // Only checks the listener for null
                ((y3.b_2) obj).getClass();
                return;
            }
            default: {
                y3.a_2 value = (y3.a_2) this.payload;
                ((y3.b_2) obj).g(value);
                return;
            }
        }
    }

    @Override
    public void accept(Object obj) {
        ((a8.d0_2) this.payload).a((m5.a_2) obj);
    }

    @Override
    public void b(long time, s3.s_2 buffer) {
        w5.d0_2 source = (w5.d0_2) this.payload;
        // Kind 10 routes to d and every other kind routes to e, both with the same time, buffer
        // and source.c arguments.
        if (this.kind != 10) {
            p4.b_2.e(time, buffer, source.c);
        } else {
            p4.b_2.d(time, buffer, source.c);
        }
    }

    @Override
    public k6.e_2 c(k6.c_2 configuration) {
        Context context = (Context) this.payload;
        String name = configuration.b;
        k6.b_2 callback = configuration.c;
        w8.i_2.e(callback, "callback");
        // A null or empty name throws IllegalArgumentException before any helper is built.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new l6.h_2(context, name, callback, true, true);
    }

    @Override
    public w0_2 d(int i, r0_2 group, int[] support) {
        k4.k_2 parameters = (k4.k_2) this.payload;
        a8.d0_2 builder = a8.g0_2.i();
        // Adds one k4.h_2 per index from 0 up to group.a and pairs each with support[index], so
        // support needs at least group.a entries or an ArrayIndexOutOfBoundsException follows.
        for (int index = 0; index < group.a; ++index) {
            builder.a(new k4.h_2(i, group, index, parameters, support[index]));
        }
        return builder.f();
    }

    @Override
    public int e(Object obj) {
        o_2 format = (o_2) this.payload;
        p_2 codec = (p_2) obj;
        String mimeType = codec.b;
        // Scores 1 only when the codec's MIME type matches format.n or the alternate from y_2.b
        // and both capability checks pass; every other case scores 0.
        if (!mimeType.equals(format.n) && !mimeType.equals(y_2.b(format))) {
            return 0;
        }
        if (codec.c(format, false) && codec.d(format)) {
            return 1;
        }
        return 0;
    }

    @Override
    public long f(long j) {
        u_2 source = (u_2) this.payload;
        // Scales j by source.e, divides by 1000000, then clamps into 0 through source.j - 1; for
        // example j = 2000000 with e = 44100 gives 88200, which is kept unless it exceeds j - 1.
        return s3.z_2.i(j * source.e / 1000000L, 0L, source.j - 1L);
    }

    // Removes the first entry equal to the payload from the shared list
    public void g() {
        v8.e_2 entry = (v8.e_2) this.payload;
        // The r0.m_2.b lock covers both the read of g and the assignment of the rebuilt list, and
        // g is replaced by a fresh list instead of being edited in place.
        synchronized (r0.m_2.b) {
            Object current = r0.m_2.g;
            w8.i_2.e(current, "<this>");
            ArrayList list = new ArrayList<>(h8.n_2.a0((Iterable) current, 10));
            Iterator iterator = ((Iterable) current).iterator();
            boolean removed = false;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                boolean keep = true;
                // The removed flag drops only the first equal item and keeps later duplicates; if
                // nothing matches, the new list holds the same items as before.
                if (!removed && w8.i_2.a(item, entry)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(item);
                }
            }
            r0.m_2.g = list;
        }
    }

    @Override
    public u3.h_2 o() {
        b7.m_2 holder = (b7.m_2) this.payload;
        // Builds a new a3_2 on each call from holder fields i, j and h, so calls share no
        // instance.
        return new a3_2(new v3.a_2((y9.d_2) holder.i, (String) holder.j, (b7.c_2) holder.h));
    }

    /**
     * Fixes kind 22, so a passes target to e on the listener.
     */
    public ActionRouter(y3.a_2 event, h4.u_2 load, z_2 target, IOException error, boolean cancelled) {
        this.kind = 22;
        this.payload = target;
    }

    /**
     * Stores kind as given, so the caller chooses which branch of a runs.
     */
    public ActionRouter(y3.a_2 event, Object target, int kind) {
        this.kind = kind;
        this.payload = target;
    }

    /**
     * Fixes kind 23, whose branch in a forwards nothing.
     */
    public ActionRouter(y3.a_2 event, Object target, long time) {
        this.kind = 23;
        this.payload = target;
    }

    /**
     * Fixes kind 24 and stores event rather than target, which fits the default branch of a that
     * casts the payload to y3.a_2 and passes it to g.
     */
    public ActionRouter(y3.a_2 event, p3.y_2 target, int reason) {
        this.kind = 24;
        this.payload = event;
    }
}
