/*
 * Lays out one detail line: a muted label in a fixed column, then its value beside it. It shares
 * the JVM class ShowKey with SearchKeyboard.kt.
 */
@file:JvmName("ShowKey")
@file:JvmMultifileClass

package app.media

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support3.TvPalette
import app.support3.TvThemeKt

/** One [label]: [value] line of a detail card, the label muted in a fixed column (ChoiceContent kind 1 restarts it). */
@Composable
fun InfoRow(label: String, value: String) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Row(Modifier.fillMaxWidth()) {
        // The fixed 96 dp width lines values up across rows; a longer label is cut to one line.
        Text(label, Modifier.width(96.dp), color = Color(palette.textTertiary.toULong()), maxLines = 1, style = MaterialTheme.typography.bodySmall)
        // The value may wrap to a second line before it is cut.
        Text(value, color = Color(palette.textSecondary.toULong()), maxLines = 2, style = MaterialTheme.typography.bodySmall)
    }
}
