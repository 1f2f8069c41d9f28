package app.media

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.guide.ChannelListContent
import app.guide.NavGroupsKt
import app.support3.TvPalette
import app.support3.TvThemeKt

/**
 * The locked-categories list: one row per category ([items]) with its lock from [lockedIds]
 * (ChannelListContent), the row at [selectedIndex] selected and kept in view.
 */
@Composable
fun CategoryList(items: List<*>, lockedIds: Set<*>, selectedIndex: Int, modifier: Modifier) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val listState = rememberLazyListState()
    NavGroupsKt.NavItemsRow(listState, selectedIndex, items.size, 0, currentComposer, 0, 8)
    val content = ChannelListContent(items, lockedIds, selectedIndex, palette)
    LazyColumn(modifier, listState) { content.invoke(this) }
}
