package app.flow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Exposes a value as Compose state and, once its steps have been visited, reports that value
 * together with whether the calling coroutine was still active.
 */
internal class ValueCollector(
    val steps: List<ValueStep>,
    initialValue: Any?,
    val config: CollectorConfig,
    source: Any?,
    val onFinished: (ValueResult) -> Unit,
    options: Any?,
) : State<Any?> {
    val state: MutableState<Any?> = mutableStateOf(initialValue)
    var isLive = true

    override val value: Any?
        get() = state.value

    suspend fun collectValues() {
        try {
            // Each step is only visited; none of them yields a value here.
            val count = steps.size
            for (index in 0 until count) {
                steps[index]
            }
        } finally {
            // Runs even on failure or cancellation, so onFinished always gets the last state value
            // and whether the caller was still active.
            val active = coroutineContext.isActive
            isLive = false
            onFinished(
                ValueResult(
                    state.value,
                    active,
                )
            )
        }
    }
}
