/*
 * Groups many small zero-argument actions into one Lambda class, where _kind picks the action and
 * _target is the object it works on. invoke switches on _kind, casts _target to the type that
 * branch expects and returns that branch's result, or Unit for branches run only for their side
 * effects. A kind paired with a target of the wrong type fails at the cast. Branches 17 and 18
 * scan open-addressing tables whose metadata packs eight control bytes into each Long and act only
 * on full slots. Branches 8 and 18 hold their target's lock object while they read or change
 * shared state.
 */
package dispatch

import graphics.i0_2
import dispatch.c_2
import app.database.x_2
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import b0.h_2
import g1.j0_2
import g2.f
import h0.j1_2
import h0.q0_2
import h0.r0_2
import h0.r1_2
import h0.v1
import h0.x0_2
import h9.w_2
import j9.l_2
import java.util.concurrent.CancellationException
import k.b0_2
import k.f0_2
import k.k0_2
import l1.g_2
import o.q
import p.c0_2
import q1.o0_2
import q1.o_2
import r0.s_2
import r0.t_2
import s1.a1_2
import app.refresh.retry.p_2
import z0.e_2
import kotlin.jvm.internal.Lambda

/**
 * _kind is matched against the constants 0 to 22 in invoke, and any other value takes the else
 * branch, which casts _target to List.
 */
class DispatchTask(@JvmField val _kind: Int, @JvmField val _target: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Creates a kind-6 task whose target is owner; the state argument is not stored.
     */
    constructor(owner: h0.p_2, state: x0_2) : this(6, owner)

    override fun invoke(): Any? {
        return when (_kind) {
            0 -> {
                val nodeState = _target as c_2
                // g is cleared before a() runs, so a() sees the field already empty.
                nodeState.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    nodeState.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            1 -> {
                val rootState = _target as h_2
                // F is cleared first, then the three calls run in order m, l, k, and the branch
                // returns true.
                rootState.F = null
                s1.j_2.m(rootState)
                s1.j_2.l(rootState)
                s1.j_2.k(rootState)
                true
            }
            2 -> {
                val workManagerImpl = _target as p_2
                val workDatabase = workManagerImpl.c
                val cancelTask = c7.a_2(workDatabase, "tech.jalnerex.tv.nightly-refresh", workManagerImpl, 0)
                // The task from c7.a_2 is wrapped in x_2 and handed to the database's t before the
                // scheduling call below runs.
                workDatabase.t(x_2(0, cancelTask))
                t6.i_2.b(workManagerImpl.b, workDatabase, workManagerImpl.e)
                Unit
            }
            3 -> {
                val layoutNode = _target as j0_2
                val expected = layoutNode.s
                val counter = layoutNode.p
                // The counter moves only when it still equals the node's expected value. For
                // example, with s = 5 and h() = 5 it becomes 6, but with h() = 6 it stays 6.
                if (expected == counter.h()) {
                    counter.i(counter.h() + 1)
                }
                Unit
            }
            4 -> {
                val ic = _target as b7.c_2
                val context = (ic.a as View).context
                context.getSystemService("input_method") as InputMethodManager
            }
            5 -> {
                val refs = _target as f
                BaseInputConnection(refs.b, false)
            }
            6 -> throw NullPointerException()
            7 -> {
                val changeList = _target as j1_2
                val size = changeList.a.size
                // Builds a map from each change's key to its change, or to a b0_2 list of changes
                // when a key repeats.
                val map = f0_2(size)
                val changesSize = changeList.a.size
                for (i in 0 until changesSize) {
                    val change = changeList.a[i] as r0_2
                    var newValue: Any = change
                    // The key pairs a and b in a q0_2 when b is present, so changes with the same
                    // a but different b get separate entries.
                    val slotHash: Any = if (change.b != null) {
                        q0_2(change.a, change.b)
                    } else {
                        change.a
                    }
                    val slotIndex = map.f(slotHash)
                    // A negative index means the key is not in the map yet
                    val isNew = slotIndex < 0
                    val oldValue = if (isNew) null else map.c[slotIndex]
                    if (oldValue != null) {
                        // On the second change for a key, a two-slot list holds the old and new
                        // change. A third or later change is appended to that list.
                        if (oldValue is b0_2) {
                            oldValue.a(newValue)
                            newValue = oldValue
                        } else {
                            val newList = k0_2.a
                            val list = b0_2(2)
                            list.a(oldValue)
                            list.a(newValue)
                            newValue = list
                        }
                    }
                    if (isNew) {
                        // For a missing key, slotIndex.inv() gives the free slot. For example, -4
                        // becomes 3, and the key and value are stored there.
                        map.b[slotIndex.inv()] = slotHash
                        map.c[slotIndex.inv()] = newValue
                    } else {
                        map.c[slotIndex] = newValue
                    }
                }
                j0.a_2(map)
            }
            8 -> {
                val recomposer = _target as v1
                // The continuation and the state are read together under recomposer.b.
                val currentContinuation = synchronized(recomposer.b) {
                    val continuation = recomposer.u()
                    val state = recomposer.t.value as r1_2
                    // Any state ordered at or below ShuttingDown throws a CancellationException
                    // whose cause is recomposer.d, instead of returning a continuation.
                    if (state.compareTo(r1_2.ShuttingDown) <= 0) {
                        val cause = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        cause.initCause(recomposer.d)
                        throw cause
                    }
                    continuation
                }
                // The continuation is resumed with Unit after the lock is released, and only when
                // u() returned one.
                if (currentContinuation != null) {
                    (currentContinuation as h9.h_2).l(Unit)
                }
                Unit
            }
            9 -> (_target as l1.d_2).d
            10 -> (_target as g_2).v0()
            11 -> {
                val state = _target as l2.b_2
                // Calls h.y only when the stored value differs from that constant and e_2.c
                // rejects it. Otherwise the branch yields null.
                if ((state.j.value as e_2).a != 9205357640488583168L && !e_2.c((state.j.value as e_2).a)) {
                    state.h.y((state.j.value as e_2).a)
                } else {
                    null
                }
            }
            12 -> {
                val transitionState = _target as n.d1_2
                // True only when both the current state b() and the value in d are PostExit.
                transitionState.b() == m.a0_2.PostExit && transitionState.d.value == m.a0_2.PostExit
            }
            13 -> {
                val scope = _target as w_2
                n.c_2.i(scope.o())
            }
            14 -> {
                val overlay = _target as q
                overlay.z.A0(7)
            }
            15 -> {
                val emitter = _target as j9.i_2
                val inactiveState = l_2.a(emitter.h())
                inactiveState as c0_2
            }
            16 -> {
                val adapter = _target as q0.b_2
                val type = adapter.h
                // The adapter's k must be set before this runs; a null k throws
                // IllegalArgumentException.
                val value = adapter.k ?: throw IllegalArgumentException("Value should be initialized")
                type.h(adapter, value)
            }
            17 -> {
                val server = _target as o0_2
                val widget = server.a()
                val layoutNode = widget.h
                val currentSnapshot = (layoutNode.o() as j0.b_2).h
                val pointerId = currentSnapshot.j
                // Nothing happens when the widget's u already equals the snapshot's j.
                if (widget.u != pointerId) {
                    val nodes = widget.m
                    val values = nodes.c
                    val metadata = nodes.a
                    // k is the index of the last metadata word. With four words, k = 2, so words 0
                    // to 2 are scanned.
                    val k = metadata.size - 2
                    if (k >= 0) {
                        var i = 0
                        // Each metadata word holds eight control bytes; a byte below 0x80 marks a full slot
                        while (true) {
                            var part = metadata[i]
                            val marker = (part.inv() shl 7) and part and -0x7F7F7F7F7F7F7F80L
                            if (marker != -9187201950435737472L) {
                                // count is 8 for every word before k and 7 for word k, because (i
                                // - k).inv() ushr 31 is 1 only when i equals k. Scanning stops
                                // after that shortened word.
                                val count = 8 - ((i - k).inv() ushr 31)
                                for (shift in 0 until count) {
                                    if ((part and 0xffL) < 128L) {
                                        (values[(i shl 3) + shift] as o_2).d = true
                                    }
                                    part = part shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == k) break
                            i++
                        }
                    }
                    // S(layoutNode, false, 7) is called only when layoutNode.q() returns false.
                    if (!layoutNode.q()) {
                        s1.c0_2.S(layoutNode, false, 7)
                    }
                }
                Unit
            }
            18 -> {
                // The pass repeats while t_2.a reports more work for the same notifier.
                do {
                    val notifier = _target as t_2
                    synchronized(notifier.g) {
                        // c makes a nested entry on the same notifier skip the pass instead of
                        // processing the tracked items again.
                        if (!notifier.c) {
                            notifier.c = true
                            try {
                                val tracked = notifier.f.h
                                val trackedCount = notifier.f.j
                                for (i in 0 until trackedCount) {
                                    val item = tracked[i] as s_2
                                    val map = item.g
                                    val contextInjector = item.a
                                    val hashArray = map.b
                                    val slotArray = map.a
                                    val mask = slotArray.size - 2
                                    if (mask >= 0) {
                                        var group = 0
                                        while (true) {
                                            var part = slotArray[group]
                                            // Same scan as in branch 17: each full slot's key is
                                            // passed to the item's callback a, and map.b() then
                                            // runs on that item's map.
                                            val marker = (part.inv() shl 7) and part and -0x7F7F7F7F7F7F7F80L
                                            if (marker != -9187201950435737472L) {
                                                val count = 8 - ((group - mask).inv() ushr 31)
                                                for (shift in 0 until count) {
                                                    if ((part and 0xffL) < 128L) {
                                                        contextInjector(hashArray[(group shl 3) + shift])
                                                    }
                                                    part = part shr 8
                                                }
                                                if (count != 8) break
                                            }
                                            if (group == mask) break
                                            group++
                                        }
                                    }
                                    map.b()
                                }
                            } finally {
                                // c is reset in finally, so an exception in a callback does not
                                // leave later passes skipped.
                                notifier.c = false
                            }
                        }
                    }
                } while (t_2.a(_target as t_2))
                Unit
            }
            19 -> {
                val ownerNode = _target as s1.c0_2
                val pointerState = ownerNode.M
                pointerState.p.F = true
                val contextModel = pointerState.q
                // q may be null; in that case only p.F is set.
                contextModel?.z = true
                Unit
            }
            20 -> {
                val callback = _target as (i0_2) -> Unit
                val context = a1_2.N
                callback(context)
                // After the callback has changed the shared context, u is recomputed from its r, t
                // and s fields through p.a.
                context.u = context.p.a(context.r, context.t, context.s)
                Unit
            }
            21 -> {
                val graphicsLayers = _target as Array<k9.g_2>
                // Returns an empty array of x6.c_2 with one null slot for each entry in the target
                // array.
                arrayOfNulls<x6.c_2>(graphicsLayers.size)
            }
            22 -> {
                (_target as y0.q).w0()
                Unit
            }
            else -> _target as List<*>
        }
    }
}
