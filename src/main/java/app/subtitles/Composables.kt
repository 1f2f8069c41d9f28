@file:JvmName("Composables")

package app.subtitles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.text.Cue

/**
 * The player's subtitle cues, bottom-centred [bottom] above the screen's edge, in the size of
 * [size] (the SubtitleSize setting's ordinal: Small, Normal, Large); nothing without text.
 */
@Composable
fun showSubtitles(cues: List<*>, bottom: Float, size: Int, modifier: Modifier?) {
    val text = cues.mapNotNull { (it as Cue).text?.toString() }.joinToString("\n")
    if (text.isEmpty()) return
    Box(modifier ?: Modifier, contentAlignment = Alignment.BottomCenter) {
        Text(
            text,
            Modifier.padding(start = 48.dp, end = 48.dp, bottom = bottom.dp).background(Color.Black.copy(alpha = 0.6f))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color.White, fontSize = (18 + 5 * size).sp, textAlign = TextAlign.Center,
        )
    }
}
