/*
 * Shows the player's notice text centred over the given area. The text sits on a rounded,
 * width-limited card, coloured from the palette provided by TvTheme's composition local.
 */
package notice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.support3.TvPalette
import app.support3.TvThemeKt

/** The player's notice ([app.guide.GuideUiState.osdNotice]) on a card in the middle of [modifier]'s area. */
@Composable
fun NoticeCard(notice: String, modifier: Modifier?) {
    // The composition local is cast to TvPalette, so this must run inside a TvTheme that provides
    // one.
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    // A null modifier falls back to a plain Modifier, and the Box centres the card in whatever
    // space it gets.
    Box(modifier ?: Modifier, contentAlignment = Alignment.Center) {
        // The width is capped at 520 dp so long notices wrap. Clipping comes before the background
        // so its corners are rounded, and padding comes after it so the padding lies inside the
        // card. Palette colours are Longs turned into Color through toULong.
        Text(
            notice,
            Modifier.widthIn(max = 520.dp).clip(RoundedCornerShape(10.dp)).background(Color(palette.surfaceDrawer.toULong()))
                .padding(horizontal = 26.dp, vertical = 20.dp),
            color = Color(palette.textPrimary.toULong()), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge,
        )
    }
}
