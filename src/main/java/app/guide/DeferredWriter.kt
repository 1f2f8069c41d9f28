package app.guide

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Passes the given values on to the owner's debugLog.
class DeferredWriter(
    val variant: Int,
    val owner: GuideViewModel,
    val name: String,
    val value: String,
    val source: String,
    val delay: Long,
    val limit: Long,
    val target: String,
) {
    suspend fun run() {
        // Any variant other than 0 writes nothing.
        if (variant == 0) {
            owner.debugLog.write(name, value, source, delay, limit, target)
        }
    }

    // Flings with the velocity component along the orientation and stores the
    // reported result back into that component of the velocity held in progress.
    suspend fun runSeek(timer: p.e1_2, progress: Ref.LongRef, elapsed: Long, frame: p.d1_2) {
        val onSeek = p.c1_2(timer, frame)
        val dispatcher = timer.c
        // progress is read before the suspending fling and written back only after it returns.
        val clamped = progress.element
        val moved = if (timer.d == p.i0_2.Horizontal) {
            n2.p_2.b(elapsed)
        } else {
            n2.p_2.c(elapsed)
        }
        val target = timer.d(moved)
        @Suppress("UNCHECKED_CAST")
        val realized = withContext(
            dispatcher.b,
            p.j_2(target, dispatcher, onSeek, null) as suspend CoroutineScope.() -> Float,
        )
        val remaining = timer.d(realized)
        // The orientation is checked again here, so the result lands in the same component the
        // fling velocity was taken from.
        progress.element = if (timer.d == p.i0_2.Horizontal) {
            n2.p_2.a(clamped, remaining, 0.0F, 2)
        } else {
            n2.p_2.a(clamped, 0.0F, remaining, 1)
        }
    }
}
