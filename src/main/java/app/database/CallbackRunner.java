/*
 * Runs one of several parameterless callbacks, chosen by the branch value fixed at construction,
 * on the receiver that the superclass keeps in field i. Each branch casts that receiver to the
 * type it expects. All branches return Unit except branch 3, which returns a new g2.f or null. Any
 * Throwable raised inside a branch leaves invoke unchanged through sneakyThrow.
 */
package app.database;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Function reference without arguments whose body is chosen by branch; the receiver is held by the superclass.
 */
public final class CallbackRunner extends w8.g_2 implements v8.Function0 {
    /**
     * Values 0 to 5 each have their own case; any other value, including a negative one, runs the
     * default case.
     */
    public final int branch;

    /**
     * The first seven arguments go to the superclass unchanged, and the superclass stores receiver
     * as i; branch is kept only in this class.
     */
    public CallbackRunner(int arity, Object receiver, Class owner, String name, String signature, int flags, int slot, int branch) {
        super(arity, receiver, owner, name, signature, flags, slot);
        this.branch = branch;
    }

    @Override
    public final Object invoke() {
        try {
            switch (branch) {
                case 0: {
                    // Both lateinit-style properties are checked before use, and the Intrinsics
                    // helper throws when one is null, so the throw null that follows is never
                    // reached. The order is scope first, then cleanupResources, then closing the
                    // pool last.
                    SessionHolder holder = (SessionHolder) this.i;
                    m9.d_2 scope = holder.coroutineScope;
                    if (scope == null) {
                        w8.Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }
                    h9.z_2.d(scope, null);
                    holder.cleanupResources();
                    ConnectionManager manager = holder.connectionManager;
                    if (manager == null) {
                        w8.Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }
                    manager.pool.close();
                    return g8.Unit.INSTANCE;
                }
                // Branches 1 and 2 make the same call, d() on the receiver cast to b.d0_2.
                case 1: {
                    ((b.d0_2) this.i).d();
                    return g8.Unit.INSTANCE;
                }
                case 2: {
                    ((b.d0_2) this.i).d();
                    return g8.Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) this.i;
                    // On API 30 and above, c3.s_2.d runs first. On API 29 and above, a non-null
                    // session yields a g2.f. Below 29, or with no session, the result is null.
                    if (Build.VERSION.SDK_INT >= 30) {
                        c3.s_2.d(view);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession session = a7.c_2.a(view);
                        if (session != null) {
                            return new g2.f(session, view);
                        }
                    }
                    return null;
                }
                case 4: {
                    t1.t_2 host = (t1.t_2) this.i;
                    // The host's focus is cleared when the host itself is focused or holds a
                    // focused descendant.
                    if (host.isFocused() || host.hasFocus()) {
                        host.clearFocus();
                    } else if (host.hasFocus()) {
                        View focused = host.findFocus();
                        if (focused != null) {
                            focused.clearFocus();
                        }
                        host.clearFocus();
                    }
                    return g8.Unit.INSTANCE;
                }
                case 5: {
                    y0.e_2 owner = (y0.e_2) this.i;
                    k.g0_2 nodes = owner.d;
                    k.g0_2 observers = owner.e;
                    // When owner.c holds no node, only the observers table is scanned. Otherwise
                    // the node's u flag decides whether the ancestor walk and the later scan run.
                    y0.q node = (y0.q) owner.c.get();
                    if (node == null) {
                        Object[] elements = observers.b;
                        long[] m = observers.a;
                        // With fewer than two control words, last is negative and the scan is
                        // skipped entirely.
                        int last = m.length - 2;
                        if (last >= 0) {
                            int idx = 0;
                            for (; ; ) {
                                long word = m[idx];
                                // A word that fails this mask test is skipped whole; otherwise
                                // each of its bytes is checked from the lowest up.
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Trace: when idx < last, idx - last is negative, ~ makes it
                                    // non-negative, >>> 31 gives 0, and span is 8. When idx ==
                                    // last, ~0 is -1, >>> 31 gives 1, and span is 7.
                                    int span = 8 - ((~(idx - last)) >>> 31);
                                    for (int slot = 0; slot < span; slot++) {
                                        // A byte below 128 marks an occupied slot; its element
                                        // sits at elements[idx * 8 + slot].
                                        if ((word & 255) < 128) {
                                            ((s1.b_2) elements[(idx << 3) + slot]).w0();
                                            throw null;
                                        }
                                        word >>= 8;
                                    }
                                    // A word shorter than 8 slots is only possible at last, so the
                                    // scan ends there.
                                    if (span != 8) break;
                                }
                                if (idx == last) break;
                                idx++;
                            }
                        }
                    } else if (node.u) {
                        // z0 runs only when nodes.c(node) returns true, while y0 runs in every
                        // case.
                        if (nodes.c(node)) {
                            node.z0();
                        }
                        node.y0();
                        // When node.h.u is false, p1.a_2.b receives this message before the walk
                        // starts.
                        if (!node.h.u) {
                            p1.a_2.b("visitAncestors called on an unattached node");
                        }
                        t0.k_2 cursor = node.h;
                        s1.c0_2 current = s1.j_2.t(node);
                        // kind counts the visited cursors whose j includes bit 1024. Because 5120
                        // is 4096 plus 1024, such cursors also pass the outer mask test.
                        int kind = 0;
                        // The outer loop moves current to current.s() until it is null. For each
                        // current, the inner loop follows cursor through its l links. It starts at
                        // node.h the first time and at current.L.d on later passes.
                        while (current != null) {
                            // The inner walk happens only when current.L.e.k shares a bit with
                            // 5120. Otherwise cursor is just replaced below.
                            if ((current.L.e.k & 5120) != 0) {
                                while (true) {
                                    if (cursor != null) {
                                        int setElem = cursor.j;
                                        if ((setElem & 5120) != 0) {
                                            if ((setElem & 1024) != 0) {
                                                kind++;
                                            }
                                            // Only a cursor that is an s1.b_2 and for which
                                            // observers.c returns true reaches w0.
                                            if ((cursor instanceof s1.b_2) && observers.c(cursor)) {
                                                if (kind <= 1) {
                                                    ((s1.b_2) cursor).w0();
                                                    throw null;
                                                } else {
                                                    ((s1.b_2) cursor).w0();
                                                    throw null;
                                                }
                                            }
                                        }
                                        cursor = cursor.l;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            current = current.s();
                            if (current != null) {
                                s1.v0_2 link = current.L;
                                // A null L leaves cursor null, so the inner loop for the next
                                // current ends at once.
                                cursor = link != null ? link.d : null;
                            } else {
                                cursor = null;
                            }
                        }
                        // This scan of the observers table repeats the one used when no node was
                        // found.
                        Object[] elements = observers.b;
                        long[] m = observers.a;
                        int last = m.length - 2;
                        if (last >= 0) {
                            int idx = 0;
                            for (; ; ) {
                                long word = m[idx];
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    int span = 8 - ((~(idx - last)) >>> 31);
                                    for (int slot = 0; slot < span; slot++) {
                                        if ((word & 255) < 128) {
                                            ((s1.b_2) elements[(idx << 3) + slot]).w0();
                                            throw null;
                                        }
                                        word >>= 8;
                                    }
                                    if (span != 8) break;
                                }
                                if (idx == last) break;
                                idx++;
                            }
                        }
                    }
                    // These calls and the reset of f run after whichever path above completes
                    // without throwing.
                    owner.b.b();
                    nodes.b();
                    observers.b();
                    owner.f = false;
                    return g8.Unit.INSTANCE;
                }
                default: {
                    y0.h_2 owner = (y0.h_2) this.i;
                    if (owner.j != null) {
                        // With j set and d not Inactive, the branch returns early and skips
                        // owner.b.b().
                        if (owner.d.y0() != y0.p_2.Inactive) {
                            return g8.Unit.INSTANCE;
                        }
                    }
                    owner.b.b();
                    return g8.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as the same object. The throw keyword
            // is there only for the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the called code without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and the original
        // object is thrown.
        throw (T) thrown;
    }
}
