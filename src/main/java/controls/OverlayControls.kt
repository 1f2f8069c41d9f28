@file:JvmName("OverlayControls")

package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.unit.dp
import app.guide.OverlayAction
import app.support3.TvPalette
import app.support3.TvThemeKt

private fun color(value: Long) = Color(value.toULong())

/** "m:ss", or "h:mm:ss" from an hour on. */
private fun clock(millis: Long): String {
    val seconds = maxOf(0L, millis) / 1000
    val h = seconds / 3600
    val m = seconds / 60 % 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/**
 * The OSD progress row: position and duration around a bar filled to [positionMillis] of
 * [durationMillis] (no times for a stream without a known duration). [focused] (the progress row
 * has the OSD focus) draws the bar in the accent colour.
 */
@Composable
fun PlaybackProgressBar(positionMillis: Long, durationMillis: Long, focused: Boolean) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val known = durationMillis > 0L
    val fraction = if (known) (positionMillis.toFloat() / durationMillis).coerceIn(0f, 1f) else 0f
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        if (known) {
            Text(clock(positionMillis), color = color(palette.textSecondary), style = MaterialTheme.typography.labelMedium)
        }
        Box(Modifier.weight(1f).height(if (focused) 6.dp else 4.dp).clip(RoundedCornerShape(3.dp)).background(color(palette.divider))) {
            Box(Modifier.fillMaxWidth(fraction).fillMaxHeight().background(color(if (focused) palette.accent else palette.textPrimary)))
        }
        if (known) {
            Text(clock(durationMillis), color = color(palette.textSecondary), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * One OSD button: the action's label (Pause while [playing] for PlayPause, the current audio
 * [trackLabel] after Audio, "Off" after Subtitles while [subtitlesOn] is false), on the focus
 * colour when [focused].
 */
@Composable
fun OverlayActionButton(action: OverlayAction, focused: Boolean, playing: Boolean, trackLabel: String?, subtitlesOn: Boolean) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val label = when {
        action == OverlayAction.PlayPause && playing -> "Pause"
        action == OverlayAction.Audio && trackLabel != null -> action.label + " \u00b7 " + trackLabel
        action == OverlayAction.Subtitles && !subtitlesOn -> action.label + " \u00b7 Off"
        else -> action.label
    }
    Text(
        label,
        Modifier.clip(RoundedCornerShape(8.dp))
            .background(color(if (focused) palette.cellFocused else palette.surfaceGroups))
            .padding(horizontal = 14.dp, vertical = 8.dp),
        color = color(if (focused) palette.onCellFocused else palette.textPrimary),
        style = MaterialTheme.typography.labelLarge,
    )
}
