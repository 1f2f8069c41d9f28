/*
 * Draws the two kinds of search result row: a section header with title and match count in
 * tertiary text, and an entry row with icon and name whose background fades between the focused,
 * selected and plain states. Both read their colours from the theme's TvPalette.
 */
@file:JvmName("MediaComponents")
@file:JvmMultifileClass

package components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.SectionHeaderRow
import app.support3.TvPalette
import app.support3.TvThemeKt

/** Search results section header: its title and how many items matched. */
@Composable
fun HeaderRow(header: SectionHeaderRow) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    // Title and total are joined by a middle dot, so a section Movies with 12 matches reads
    // "Movies · 12".
    Text(
        "${header.title} · ${header.total}", Modifier.padding(start = 24.dp, top = 12.dp, bottom = 4.dp),
        color = Color(palette.textTertiary.toULong()), style = MaterialTheme.typography.labelMedium,
    )
}

/** One search result: icon and name, with the focus colours of the other lists. */
@Composable
fun EntryRow(text: String, icon: ImageVector, selected: Boolean, focused: Boolean) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    // Focus beats selection, and the plain state uses colour value 0UL; each change of state fades
    // over 140 ms instead of jumping.
    val background by animateColorAsState(
        Color(if (focused) palette.cellFocused.toULong() else if (selected) palette.cellSelectedRow.toULong() else 0UL),
        tween(140), label = "searchRow",
    )
    // Icon tint and text share one content colour, which switches at once on focus, unlike the
    // animated background.
    val content = Color((if (focused) palette.onCellFocused else palette.textPrimary).toULong())
    // The outer padding lies outside the clip, so the rounded highlight sits inset from the list
    // edges and rows are spaced apart; the inner padding sits inside the highlight.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 2.dp).clip(RoundedCornerShape(6.dp))
            .background(background).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the name stays on one line with an ellipsis.
        Icon(icon, null, Modifier.size(18.dp), tint = content)
        Spacer(Modifier.width(12.dp))
        Text(text, color = content, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
    }
}
