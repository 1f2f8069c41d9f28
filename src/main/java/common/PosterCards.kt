/*
 * Draws one catalogue grid poster as a padded column: a rounded 2:3 tile with the poster image, an
 * optional watched-progress bar along its foot and a coloured outline, with the item name below
 * it. Colours come from the TvPalette in the current theme.
 */
@file:JvmName("Widgets")
@file:JvmMultifileClass

package common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media3.CatalogItem
import app.support3.TvPalette
import app.support3.TvThemeKt
import coil3.compose.AsyncImage

/**
 * One poster of the catalogue grid: the poster image over the name, a bar along the foot with the
 * share already watched (progress 0..1), an outline in the focus colour when focused.
 */
@Composable
fun GridCard(item: CatalogItem, selected: Boolean, focused: Boolean, progress: Float) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    // Focus wins over selection, so a card that is both gets the focus outline; with neither, the
    // 2dp border is still drawn but transparent.
    val outline = if (focused) Color(palette.cellFocused.toULong()) else if (selected) Color(palette.cellSelectedRow.toULong()) else Color.Transparent
    Column(Modifier.padding(6.dp)) {
        Box(
            Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(6.dp)).background(Color(palette.logoTile.toULong()))
                .border(2.dp, outline, RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.BottomStart,
        ) {
            AsyncImage(item.posterUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The bar is drawn only when some progress exists, and the fraction is clamped: 0.25
            // fills a quarter of the tile's width, and 1.4 fills all of it.
            if (progress > 0f) {
                Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(3.dp).background(Color(palette.accent.toULong())))
            }
        }
        // The name stays on one line, cut with an ellipsis, and is in the primary text colour only
        // while the card is focused.
        Text(
            item.name, Modifier.padding(top = 4.dp), color = Color((if (focused) palette.textPrimary else palette.textSecondary).toULong()),
            maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelMedium,
        )
    }
}
