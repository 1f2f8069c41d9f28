@file:JvmName("MathUtils")
@file:JvmMultifileClass

package util

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.guide.DateFormatter
import app.guide.NavGroupsKt
import app.support3.TvPalette
import app.support3.TvThemeKt
import ui.catchup.CatchupDay
import ui.catchup.CatchupItem
import ui.catchup.CatchupLazyContent
import ui.catchup.CatchupLazyColumnContent

/**
 * Catch-up days pane: one row per day with replayable programmes (CatchupLazyContent kind 0, keyed
 * by the day's start), the selected day kept in view.
 */
@Composable
fun CatchupDays(days: List<CatchupDay>, index: Int, focused: Boolean, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val listState = rememberLazyListState()
    NavGroupsKt.NavItemsRow(listState, index, days.size, 0, currentComposer, 0, 8)
    val content = CatchupLazyContent(days, focused, index, palette)
    LazyColumn(modifier ?: Modifier, listState) { content.invoke(this) }
}

/**
 * Catch-up items pane: one [CatchupRow] per replayable programme (CatchupLazyColumnContent kind 0,
 * keyed "channelId@start"), the selected row kept in view as in the other lists. fromFavorites is
 * passed by the caller but draws nothing here.
 */
@Composable
fun CatchupList(items: List<CatchupItem>, index: Int, focused: Boolean, fromFavorites: Boolean, modifier: Modifier?) {
    val listState = rememberLazyListState()
    NavGroupsKt.NavItemsRow(listState, index, items.size, 0, currentComposer, 0, 8)
    val content = CatchupLazyColumnContent(items, index, focused, 0)
    LazyColumn(modifier ?: Modifier, listState) { content.invoke(this) }
}

/** One catch-up row: channel, programme title and its time range; focus colours as the other lists. */
@Composable
fun CatchupRow(item: CatchupItem, selected: Boolean, focused: Boolean) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val background by animateColorAsState(
        Color(if (focused) palette.cellFocused.toULong() else if (selected) palette.cellSelectedRow.toULong() else 0UL),
        tween(140), label = "catchupRow",
    )
    val primary = Color((if (focused) palette.onCellFocused else palette.textPrimary).toULong())
    val secondary = Color((if (focused) palette.onCellFocused else palette.textTertiary).toULong())
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 2.dp).clip(RoundedCornerShape(6.dp))
            .background(background).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(item.channel.name, Modifier.width(200.dp), color = secondary, maxLines = 1, overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(item.programme.title, color = primary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(2.dp))
            Text(DateFormatter.instance.formatRange(item.programme.startUtcMillis, item.programme.endUtcMillis), color = secondary,
                maxLines = 1, style = MaterialTheme.typography.labelMedium)
        }
    }
}
