package app.guide

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Brings item [index] into view with room for [marginItems] item sizes before and after it:
 * jumps there when the item is not visible, otherwise scrolls by the missing distance.
 */
class ScrollOffsetCoroutine(
    val itemCount: Int,
    val index: Int,
    val listState: LazyListState,
    val marginItems: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemCount == 0) return
        // The index is clamped to 0..itemCount-1.
        val target = index.coerceIn(0, itemCount - 1)
        val state = listState.layoutInfo
        val item = state.visibleItemsInfo.firstOrNull { it.index == target }
        if (item == null) {
            // The jump lands marginItems before the target, never below 0; e.g. target 2 with
            // margin 3 lands on 0.
            listState.scrollToItem((target - marginItems).coerceAtLeast(0))
        } else {
            val itemStart = item.offset
            val itemEnd = item.offset + item.size
            // Margin is measured in this item's size; e.g. size 40 with margin 2 gives 80 on each
            // side.
            val spacing = item.size * marginItems
            val viewStart = state.viewportStartOffset
            val viewEnd = state.viewportEndOffset

            // The start side is checked first, so when item plus margins exceeds the viewport, the
            // leading margin wins.
            val delta = when {
                (itemStart - spacing) < viewStart -> (itemStart - spacing - viewStart).toFloat()
                (itemEnd + spacing) > viewEnd -> (itemEnd + spacing - viewEnd).toFloat()
                else -> 0f
            }
            if (delta == 0f) return
            listState.animateScrollBy(delta, spring())
        }
    }
}
