@file:JvmName("OverlaysKt")
@file:JvmMultifileClass

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.elrelor.CardDimens
import app.elrelor.DetailButtonUi
import app.media3.Episode
import app.media3.Season
import app.media3.Series
import app.media3.SeriesDetail
import app.support3.TvPalette
import app.support3.TvThemeKt
import app.fonts.showDetailsHeader

/**
 * The series detail page: the header, the Play and My list buttons ([focusedButton] focused, none when it is
 * -1: the focus is then on the episodes), the seasons of [detail] ([seasonIndex] chosen) and that season's
 * [episodes] ([episodeIndex] focused). A spinner stands for the seasons while [loading].
 */
@Composable
fun SeriesPanel(
    series: Series,
    detail: SeriesDetail?,
    episodes: List<*>,
    seasonIndex: Int,
    loading: Boolean,
    inMyList: Boolean,
    focusedButton: Int,
    episodeIndex: Int,
    modifier: Modifier?,
) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Column((modifier ?: Modifier).fillMaxSize().background(color(palette.surfaceDeep)).padding(56.dp, 40.dp)) {
        showDetailsHeader(series, detail)
        Spacer(Modifier.height(20.dp))
        DetailButtonUi.ListActions("Play", inMyList, focusedButton, Modifier, episodes.isNotEmpty(), true, currentComposer, 0, 0)
        Spacer(Modifier.height(20.dp))
        if (loading) {
            statusCard(Modifier, CardDimens.cardPadding, null, false)
            return@Column
        }
        @Suppress("UNCHECKED_CAST")
        val seasons = (detail?.seasons ?: emptyList<Season>()) as List<Season>
        if (seasons.isEmpty()) {
            Text("No episodes listed", color = color(palette.textSecondary), style = MaterialTheme.typography.bodyMedium)
            return@Column
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            seasons.forEachIndexed { index, season ->
                val chosen = index == seasonIndex
                Text("Season ${season.number}",
                    Modifier.clip(RoundedCornerShape(8.dp)).background(color(if (chosen) palette.cellSelectedRow else palette.cellDefault))
                        .padding(14.dp, 6.dp),
                    color = color(if (chosen) palette.textPrimary else palette.textSecondary),
                    fontWeight = if (chosen) FontWeight.SemiBold else null, style = MaterialTheme.typography.labelLarge)
            }
        }
        Spacer(Modifier.height(14.dp))
        val listState = rememberLazyListState()
        LaunchedEffect(seasonIndex, episodeIndex) { listState.animateScrollToItem(maxOf(0, episodeIndex)) }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
            itemsIndexed(episodes) { index, item ->
                val episode = item as Episode
                val focused = focusedButton < 0 && index == episodeIndex
                Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(color(if (focused) palette.cellFocused else palette.surfaceGrid))
                    .padding(16.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
                    val text = color(if (focused) palette.onCellFocused else palette.textPrimary)
                    Text("E${episode.number}", Modifier.width(48.dp), color = text, style = MaterialTheme.typography.labelLarge)
                    Text(episode.title, Modifier.weight(1f), color = text, maxLines = 1, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyMedium)
                    // Minutes, rounded down; none when the portal gives no duration.
                    if (episode.durationSeconds > 0) {
                        Text("${episode.durationSeconds / 60} min", color = text, style = MaterialTheme.typography.labelMedium)
                    }
                }
            }
        }
    }
}

private fun color(value: Long) = Color(value.toULong())
