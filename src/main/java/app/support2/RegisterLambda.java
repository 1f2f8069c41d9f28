/*
 * Holds the captured arguments of a one-argument function and, depending on kind, either registers
 * an activity-result launcher or applies one pending change to an accumulated value. Kind 0
 * assigns a request code, installs the callback entry, delivers any result already waiting for the
 * key, stores the new launcher in the holder and returns a CleanupTask that undoes the
 * registration. Every other kind takes at most one change from a source, updates the shared values
 * and reports whether a change was applied.
 */
package app.support2;

import graphics.p_2;

import app.database.n0_2;

import android.os.Build;
import android.os.Bundle;

import h0.h0_2;
import h0.o2_2;
import h0.y0_2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import p.b0_2;
import p.c0_2;
import p.e1_2;

import w8.o_2;
import w8.s_2;

public final class RegisterLambda extends w8.j_2 implements v8.c_2 {
    public final int kind;
    public final Object holder;
    public final Object state;
    public final Serializable key;
    public final Object contract;
    public final Object savedValue;

    /**
     * How the five objects are read depends on kind; kind 0 expects the launcher holder, the
     * registry, a String key, the contract and the callback state, in that order.
     */
    public RegisterLambda(Object t, Object t2, Serializable serializable, Object method, Object t3, int kind) {
        super(1);
        this.kind = kind;
        this.holder = t;
        this.state = t2;
        this.key = serializable;
        this.contract = method;
        this.savedValue = t3;
    }

    @Override
    public final Object a(Object object) {
        switch (this.kind) {
            case 0: {
                h0_2 scope = (h0_2) object;
                LauncherHolder launcherHolder = (LauncherHolder) this.holder;
                b.m_2 registry = (b.m_2) this.state;
                String key2 = (String) this.key;
                p_2 resultContract = (p_2) this.contract;
                y0_2 callback = (y0_2) this.savedValue;
                ActionRouter router = new ActionRouter(0, callback);
                // callbackState is the same callback object, read back through the router's
                // payload.
                o2_2 callbackState = (y0_2) router.payload;
                Bundle bundle4 = registry.g;
                Map map = registry.a;
                LinkedHashMap linkedHashMap2 = registry.f;
                w8.i_2.e(key2, "key");
                LinkedHashMap linkedHashMap = registry.b;
                // A key that already has a request code keeps it, so registering the key again
                // reuses that code.
                if ((Integer) linkedHashMap.get(key2) == null) {
                    // Picks the first generated request code that is not in use yet
                    n0_2 next = new n0_2(9);
                    e.d_2 seed = e.d_2.i;
                    d9.i_2 sequence = new d9.i_2(0, seed, next);
                    Iterator iterator = new d9.a_2(sequence).iterator();
                    Number number;
                    // Draws codes from the generated sequence until one is not already a key of
                    // map, and throws NoSuchElementException if the sequence runs out; the chosen
                    // code is then recorded both by code and by key.
                    do {
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        number = (Number) iterator.next();
                    } while (map.containsKey(number.intValue()));
                    int requestCode = number.intValue();
                    map.put(requestCode, key2);
                    linkedHashMap.put(key2, requestCode);
                }
                // Overwrites any earlier entry for the key, so only the latest router and contract
                // receive later results.
                registry.e.put(key2, new e.c_2(router, resultContract));
                // A parsed result already stored for the key is removed and passed straight to the
                // current callback.
                if (linkedHashMap2.containsKey(key2)) {
                    Object parsed = linkedHashMap2.get(key2);
                    linkedHashMap2.remove(key2);
                    ((v8.c_2) callbackState.getValue()).a(parsed);
                }
                Object obj6;
                if (Build.VERSION.SDK_INT >= 34) {
                    obj6 = b.h_2.b(bundle4, key2);
                } else {
                    obj6 = bundle4.getParcelable(key2);
                    if (!e.b_2.class.isInstance(obj6)) {
                        obj6 = null;
                    }
                }
                e.b_2 pending = (e.b_2) obj6;
                // A raw result left in the bundle is removed, parsed by the contract from its data
                // and result code, and delivered to the callback.
                if (pending != null) {
                    bundle4.remove(key2);
                    int resultCode = pending.h;
                    Boolean bool = resultContract.j(pending.i, resultCode);
                    ((v8.c_2) callbackState.getValue()).a(bool);
                }
                launcherHolder.launcher = new e.e_2(registry, key2, resultContract);
                return new CleanupTask(0, launcherHolder);
            }
            default: {
                float target = ((Number) object).floatValue();
                w8.p_2 latest = (w8.p_2) this.key;
                s_2 accumulated = (s_2) this.state;
                p.h0_2 source = (p.h0_2) this.holder;
                c0_2 change = p.h0_2.f((j9.e_2) source.f);
                // When f returns null nothing is updated and the function returns false.
                if (change != null) {
                    source.g(change);
                    // Folds the change into the accumulated value, runs its field a through e and
                    // then g, and stores the result in latest; the savedValue flag becomes the
                    // negation of b0_2.a applied to the gap from target.
                    c0_2 combined = ((c0_2) accumulated.h).a(change);
                    accumulated.h = combined;
                    e1_2 converter = (e1_2) this.contract;
                    float value = latest.h = converter.g(converter.e(combined.a));
                    ((o_2) this.savedValue).h = !b0_2.a(value - target);
                }
                return change != null;
            }
        }
    }
}
