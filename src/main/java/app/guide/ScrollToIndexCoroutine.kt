/*
 * Scrolls a lazy grid so that item index * 5, clamped to the item range, lies fully inside the
 * viewport, jumping when it is not laid out and animating with a spring otherwise.
 */
package app.guide

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

/**
 * Brings item index * 5 into view: jumps to it when it is not visible,
 * otherwise scrolls by the distance it lies outside the viewport.
 */
class ScrollToIndexCoroutine(
    val itemCount: Int,
    val index: Int,
    val layout: LazyGridState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (itemCount == 0) return
        // Example: index 3 with 12 items gives 15, clamped to 11.
        val current = (index * 5).coerceIn(0, itemCount - 1)
        val state = layout.layoutInfo
        val item = state.visibleItemsInfo.firstOrNull { it.index == current }
        if (item == null) {
            layout.scrollToItem(current)
            return
        }

        val sStart = item.offset.y
        val sEnd = item.size.height + sStart
        val lStart = state.viewportStartOffset
        val lEnd = state.viewportEndOffset

        // The top edge is checked first, so an item overhanging both edges is aligned by its top.
        val delta = when {
            sStart < lStart -> (sStart - lStart).toFloat()
            sEnd > lEnd -> (sEnd - lEnd).toFloat()
            else -> 0f
        }
        if (delta == 0f) return
        layout.animateScrollBy(delta, spring())
    }
}
