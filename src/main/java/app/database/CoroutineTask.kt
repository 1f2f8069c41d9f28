package app.database

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.guide.GuideUiState
import app.guide.GuideViewModel
import app.guide.ItemCountTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspend bodies chosen by branch. receiver and captured are cast to whatever
 * that branch expects, so a wrong pairing fails with ClassCastException only when invoked. Any
 * other branch does nothing.
 */
class CoroutineTask(
    @JvmField var receiver: Any?,
    @JvmField val captured: Any?,
    private val branch: Int
) : suspend (Any?) -> Any? {
    constructor(captured: Any?, branch: Int) : this(null, captured, branch)

    override suspend operator fun invoke(result: Any?): Any?{
    return when (branch) {
        8 -> {
                val position = captured as MutableState<Long>
                // The seek happens 400 ms after start. The position is reset to -1 700 ms later,
                // 1100 ms in total.
                delay(400L)
                (receiver as Player).seekTo(position.value)
                delay(700L)
                position.value = -1L
                Unit
            }
        10 -> {
                val viewModel = receiver as GuideViewModel
                val startMillis = System.currentTimeMillis()
                // The start time is read before the IO work begins and is passed to the loader.
                val count = (withContext(Dispatchers.IO, ItemCountTask(captured as Application, startMillis, viewModel, null) as suspend CoroutineScope.() -> Any?) as Number).toInt()
                viewModel.uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, count, null, null, false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                        0x2000.inv(), -1, -1,
                    )
                }
                Unit
            }
        21 -> {
                val uiState = (receiver as GuideViewModel).uiState
                val onState = captured as (GuideUiState) -> Unit
                uiState.collectLatest { onState(it) }
            }
        // Branches 0-6, 15-19, 25-28 and the image-fetch default copied library code (Room, coil,
        // flow internals, mouse-wheel scrolling, the OkHttp status check); 7, 9, 11-14, 20 and 22-24
        // named view-model members, state fields and repositories that do not exist. They are cut.
        else -> Unit
    }
}
}
