package app.guide

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The long-press timer KeyEventHandler starts when a navigation key goes down: [delayMillis]
 * after the press ([downTime], uptime) the long-press callback held in [callback] runs, unless the
 * job was cancelled by the key's release first. [completion] is the null continuation the launch
 * site passes.
 */
class DelayedAction(
    private val delayMillis: Long,
    private val downTime: Long,
    private val callback: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(downTime + delayMillis - SystemClock.uptimeMillis())
        (callback.value as () -> Any?).invoke()
    }
}
