@file:JvmName("FontLoader")
@file:JvmMultifileClass

package app.fonts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.AsyncImage
import app.media3.MovieDetail
import app.media3.Series
import app.media3.SeriesDetail
import app.support3.TvPalette
import app.support3.TvThemeKt
import app.tv.pairing.TvPairingUtils

/**
 * The series detail header: poster, name, the meta row (rating, year, genre), plot, cast and director of
 * [series] from [detail] (null until it arrives).
 */
@Composable
fun showDetailsHeader(series: Series, detail: SeriesDetail?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Row {
        AsyncImage(detail?.posterUrl ?: series.posterUrl, null,
            Modifier.size(120.dp, 180.dp).clip(RoundedCornerShape(8.dp)).background(Color(palette.cellDefault.toULong())))
        Spacer(Modifier.width(24.dp))
        Column {
            Text(series.name, color = Color(palette.textPrimary.toULong()), fontWeight = FontWeight.SemiBold, maxLines = 2,
                overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(8.dp))
            // The movie meta row with the show's year and genre (a show has no runtime).
            TvPairingUtils.mediaMetaRow(series, detail?.let { MovieDetail(null, null, null, it.genre, it.releaseDate, 0, null, null, it.rating) })
            Spacer(Modifier.height(12.dp))
            detail?.plot?.let {
                Text(it, color = Color(palette.textSecondary.toULong()), maxLines = 3, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(10.dp))
            }
            detail?.cast?.let { TvPairingUtils.labeledValueRow("Cast", it) }
            detail?.director?.let { TvPairingUtils.labeledValueRow("Director", it) }
        }
    }
}
