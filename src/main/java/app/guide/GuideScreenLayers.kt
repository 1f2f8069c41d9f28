@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.media3.Channel
import app.media3.Programme
import app.support3.TvPalette
import app.support3.TvThemeKt
import app.widgets.drawTextSection

// The guide screen's layers GuideContent draws over the video: the channel banner, the channel
// menu card, the playlist switcher and the coming-soon message box.

/**
 * The channel banner over full-screen playback: [channel] with its one-based [number] and the
 * [programme] airing at [now] ([drawTextSection]); [modifier] places it.
 */
@Composable
fun ChannelScreen(channel: Channel?, number: Int, programme: Programme?, now: Long, modifier: Modifier?) {
    Box(modifier ?: Modifier) {
        drawTextSection(channel, number, programme, "channelBanner", true, now, Modifier)
    }
}

/**
 * The channel menu card: [title] and [subtitle] over the [actions] (ChannelMenuAction rows),
 * row [selected] highlighted; [favorite] words the favourite row.
 */
@Composable
fun ChannelInfoCard(title: String, subtitle: String?, favorite: Boolean, actions: List<*>, selected: Int, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    AnimatedVisibility(true, modifier ?: Modifier, label = "channelMenu") {
        ChannelMenuContent(palette, title, subtitle, actions, selected, favorite).invoke(this, currentComposer, 0)
    }
}

/**
 * The playlist switcher's card: the name of the playlist being switched to, between arrows when
 * there are other playlists to choose ([multiPlaylist]).
 */
@Composable
fun PlaylistLabel(selectedPlaylist: String, multiPlaylist: Boolean, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val text = Color(palette.textPrimary.toULong())
    Row(
        (modifier ?: Modifier).clip(RoundedCornerShape(10.dp)).background(Color(palette.surfaceDrawer.toULong()))
            .padding(horizontal = 28.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        if (multiPlaylist) Text("\u2039", color = text, style = MaterialTheme.typography.headlineSmall)
        Text(selectedPlaylist, color = text, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
        if (multiPlaylist) Text("\u203a", color = text, style = MaterialTheme.typography.headlineSmall)
    }
}

/** The message box of a section that is not available yet ([GuideUiState.comingSoon]; PanelContent kind 0). */
@Composable
fun StatusMessageBox(section: NavSection, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    AnimatedVisibility(true, modifier ?: Modifier, label = "comingSoon") {
        PanelContent(palette, section, 0).invoke(this, currentComposer, 0)
    }
}
