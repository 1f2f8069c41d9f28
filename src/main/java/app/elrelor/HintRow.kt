/*
 * Lays the key hints out in one horizontal row, each hint as a key chip followed by its action
 * label. The hints are spaced 18 dp apart, and a chip sits 8 dp from its label.
 */
package app.elrelor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support3.TvPalette

/**
 * The hint bar's row: for each KeyHint its key chip (ElreLor.drawKeyHint) followed by the action
 * text, the hints spaced 18 dp apart.
 */
@Composable
fun HintRow(hints: List<*>, palette: TvPalette) {
    Row(horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.CenterVertically) {
        for (item in hints) {
            // Every element must be a KeyHint, or the cast throws during composition.
            val hint = item as KeyHint
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ElreLor.drawKeyHint(hint.key, palette, currentComposer, 0)
                // The palette stores colours as packed longs, so the value is converted to ULong
                // to build a Color. maxLines 1 keeps each label on a single line.
                Text(hint.action, color = Color(palette.textSecondary.toULong()), style = MaterialTheme.typography.labelMedium, maxLines = 1)
            }
        }
    }
}
