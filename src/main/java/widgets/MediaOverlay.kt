@file:JvmName("MediaOverlay")

package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support3.TvThemeKt
import app.support3.TvPalette

/**
 * The connecting card the error overlay shows while a stream starts without a message: a spinner
 * [height] tall beside the title (none when [title] is null). [compact] leaves out the title.
 */
@Composable
fun statusCard(modifier: Modifier = Modifier, height: Float, title: String?, compact: Boolean = false) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Row(modifier.height(height.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
        CircularProgressIndicator(Modifier.size((height / 2).dp), color = Color(palette.accent.toULong()))
        if (title != null && !compact) {
            Text(title, color = Color(palette.textPrimary.toULong()), style = MaterialTheme.typography.titleMedium)
        }
    }
}
