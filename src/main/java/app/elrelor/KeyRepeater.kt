package app.elrelor

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * LaunchedEffect body of ProgressRings.renderRings, keyed on the press start. While OK is held it
 * shows the ring, fades it in and sweeps it once round over the long-press timeout; a release
 * (null) hides it and resets both values.
 */
class KeyRepeater(
    private val pressStart: Long?,
    private val sweep: MutableFloatState,
    private val progress: MutableFloatState,
    private val timeoutMs: Int,
    private val visible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sweep.floatValue = 0f
        progress.floatValue = 0f
        if (pressStart == null) {
            visible.value = false
            return
        }
        visible.value = true
        coroutineScope {
            launch { animate(0f, 1f, 0f, tween(150), valueSink(FloatCallback(progress, 0))) }
            animate(0f, 1f, 0f, tween(timeoutMs, 0, LinearEasing), valueSink(FloatCallback(sweep, 1)))
        }
    }

    /** FloatCallback, the animate() value sink, typed as animate() takes it. */
    @Suppress("UNCHECKED_CAST")
    private fun valueSink(callback: FloatCallback) = callback as (Float, Float) -> Unit
}
