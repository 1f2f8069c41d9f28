/*
 * Renders the programme details sheet as a fixed-width rounded column: channel name, title, time
 * range with a countdown before the start, an optional description, and a row of action hints. The
 * hints are static labels whose highlight shows which action OK would trigger; no key or click
 * handling happens here. Colours come from the theme's TvPalette.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.guide.DateFormatter
import app.guide.ProgrammeDetails
import app.support3.TvPalette
import app.support3.TvThemeKt

/**
 * Palette entries are stored as Long and become a Color through their unsigned bits.
 */
private fun color(value: Long) = Color(value.toULong())

/**
 * The programme details sheet: channel, title, times and description of [details]' programme
 * ("in … min" while it starts after [now]); its actions as the remote's hints give them: OK
 * sets or cancels the reminder while one can be set, Back closes.
 */
@Composable
fun ProgramDetailSheet(details: ProgrammeDetails, now: Long, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val programme = details.programme
    Column((modifier ?: Modifier).width(460.dp).clip(RoundedCornerShape(12.dp)).background(color(palette.surfaceDrawer)).padding(24.dp)) {
        Text(details.channelName, color = color(palette.textSecondary), style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.height(6.dp))
        Text(programme.title ?: "No information", color = color(palette.textPrimary), fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(4.dp))
        val range = DateFormatter.instance.formatRange(programme.startUtcMillis, programme.endUtcMillis)
        // The countdown suffix appears only when minutesUntil gives a value and the start is still
        // after now; a programme already running gets an empty suffix, so only the range shows.
        val until = DateFormatter.minutesUntil(programme.startUtcMillis, now)?.takeIf { programme.startUtcMillis > now }?.let { "  \u00b7  in $it" } ?: ""
        Text(range + until, color = color(palette.textSecondary), style = MaterialTheme.typography.bodyMedium)
        // A null or whitespace-only description is skipped together with its spacer; a long one is
        // cut at six lines with an ellipsis.
        programme.description?.takeIf { it.isNotBlank() }?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = color(palette.textPrimary), maxLines = 6, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(18.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // When a reminder can be set, its button takes the highlight and Close does not;
            // otherwise Close is the only button and is highlighted.
            if (details.canRemind) SheetButton(if (details.reminderSet) "Cancel reminder" else "Remind me", true, palette)
            SheetButton("Close", !details.canRemind, palette)
        }
    }
}

/**
 * A text label whose background and text colours switch for the highlighted state; it has no click
 * handler.
 */
@Composable
private fun SheetButton(label: String, focused: Boolean, palette: TvPalette) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(8.dp)).background(color(if (focused) palette.cellFocused else palette.surfaceGroups))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = color(if (focused) palette.onCellFocused else palette.textPrimary),
        style = MaterialTheme.typography.labelLarge,
    )
}
