package app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import app.tvhome.PreviewChannelHelper
import kotlinx.coroutines.CoroutineScope
import tech.jalnerex.tv.data.homescreen.HomeScreenReceiver
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine body shared by several launch sites; [kind] selects the one that runs.
 */
internal class ReceiverCoroutine(
    val subject: Any?,
    val owner: Any?,
    val source: Any?,
    val payload: Any?,
    val handle: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    constructor(recomposer: Recomposer, payload: h0.u1, handle: h0.v0_2) :
        this(null, null, recomposer, payload, handle, 1)

    constructor(owner: Any?, source: Any?, payload: Any?, handle: Any?, kind: Int) :
        this(null, owner, source, payload, handle, kind)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val request = subject as t7.g_2
                return l7.i_2(
                    request,
                    (owner as f7.t_2).c.a,
                    0,
                    request,
                    source as u7.h_2,
                    payload as f7.g_2,
                    (handle as f7.k_2?) != null,
                ).a()
            }

            1 -> {
                val callingJob = h9.z_2.m((receiver as CoroutineScope).coroutineContext)
                val recomposer = source as Recomposer
                // Checks run in order under the lock: a stored close cause is rethrown first, then
                // shutdown, then an already claimed job, before this job claims the recomposer.
                synchronized(recomposer.b) {
                    val closeCause = recomposer.d
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if (recomposer.t.value <= Recomposer.State.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.c != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.c = callingJob
                    recomposer.u()
                }

                // Register an apply observer and keep a handle that removes it again.
                val applyObserver = h0.o_2(1, recomposer)
                r0.m_2.f(r0.a_2.k)
                synchronized(r0.m_2.b) {
                    r0.m_2.g = r0.m_2.g + applyObserver
                }
                val observerHandle = c.b_2(7, applyObserver)

                // Add this recomposer's info to the shared set of running recomposers.
                val info = recomposer.w
                // Compare-and-set loop that appends info to the shared linked set; it retries if
                // another thread replaced the set in between.
                while (true) {
                    val running = Recomposer.x
                    val current = running.value
                    var updated = current as n0.b_2
                    val endOfChain = o0.b_2.a
                    val links = updated.j
                    // If info is already present, updated stays current and the loop exits without
                    // writing.
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            // In an empty set, info becomes both head and tail, with no
                            // neighbours.
                            updated = n0.b_2(info, info, links.a(info, n0.a_2(endOfChain, endOfChain)))
                        } else {
                            // The old tail now links forward to info, and info links back to the
                            // old tail.
                            val last = updated.i
                            val lastLinks = links[last]!! as n0.a_2
                            updated = n0.b_2(
                                updated.h,
                                info,
                                links.a(last, n0.a_2(lastLinks.a, info)).a(info, n0.a_2(last, endOfChain)),
                            )
                        }
                    }
                    if (current === updated || running.i(current, updated)) {
                        break
                    }
                }

                try {
                    val compositions = synchronized(recomposer.b) {
                        recomposer.x()
                    }
                    for (index in 0 until compositions.size) {
                        compositions[index].r()
                    }
                    h9.z_2.f(c6.m_2(payload as h0.u1, handle as h0.v0_2, null, 4))
                } finally {
                    // Cleanup runs even when composition fails or is cancelled.
                    observerHandle.g()
                    synchronized(recomposer.b) {
                        // The job is released only if it is still this call's job, so a newer
                        // claim is kept.
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.u()
                    }
                    h0.u0_2.b(recomposer.w)
                }
                return Unit
            }

            2 -> {
                val scope = receiver as h0.m1_2
                val lifecycle = owner as androidx.lifecycle.w_2
                val minActiveState = source as Lifecycle.State
                val block = c6.m_2(payload as CoroutineContext, handle as k9.g_2, scope, null, 9)
                // INITIALIZED is rejected up front; a DESTROYED lifecycle then returns without
                // starting work.
                if (minActiveState == Lifecycle.State.INITIALIZED) {
                    throw IllegalArgumentException("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                }
                if (lifecycle.c != Lifecycle.State.DESTROYED) {
                    h9.z_2.f(a6.s0_2(lifecycle, minActiveState, block, null, 2))
                }
                return Unit
            }

            3 -> {
                val target = payload as p.d_2
                val node = source as p.i_2
                val state = owner as p.i1_2
                val scope = receiver as p.d1_2
                state.e = p.i_2.v0(node, target)
                state.a(c.g_2(node, handle as h9.a1_2, scope, 5), ca.l_2(node, state, target, 2))
                return Unit
            }

            else -> {

                val intent = payload as Intent?
                val homeScreenReceiver = owner as HomeScreenReceiver?
                val str = subject as String
                val pending = handle as BroadcastReceiver.PendingResult
                val context = source as Context?

                try {

                    if (str == "android.media.tv.action.WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED") {

                        // A missing extra gives a programId of -1.
                        val programId = intent!!.getLongExtra(
                            "android.media.tv.extra.WATCH_NEXT_PROGRAM_ID",
                            -1L
                        )

                        homeScreenReceiver!!.onWatchNextProgramDisabled(context!!, programId)

                    } else if (str == "android.media.tv.action.PREVIEW_PROGRAM_BROWSABLE_DISABLED") {

                        val programId = intent!!.getLongExtra(
                            "android.media.tv.extra.PREVIEW_PROGRAM_ID",
                            -1L
                        )

                        homeScreenReceiver!!.onPreviewProgramDisabled(context!!, programId)
                    }

                    // Refresh runs for every action, including ones matched by neither branch.
                    PreviewChannelHelper.refresh(context!!, false)

                } catch (e: Throwable) {

                    // Failures are logged, not rethrown, so the receiver completes normally.
                    Log.w("HomeScreen", "Could not handle ${str}", e)
                } finally {

                    // The pending broadcast is finished on every path, including after a failure.
                    pending.finish()
                }

                return Unit
            }
        }
    }
}
