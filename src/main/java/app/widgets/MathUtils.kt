@file:JvmName("MathUtils")

package app.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.guide.InfoCardContent
import app.media3.Channel
import app.media3.Programme
import app.support3.TvPalette
import app.support3.TvThemeKt

/**
 * The channel banner's card (InfoCardContent: logo, [number] and name of [channel], the
 * [programme] with its times and progress at [now]) while [visible]; [label] names the animation.
 */
@Composable
fun drawTextSection(channel: Channel?, number: Int, programme: Programme?, label: String, visible: Boolean, now: Long, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    AnimatedVisibility(visible, modifier ?: Modifier, label = label) {
        InfoCardContent(programme, palette, channel, number, now).invoke(this, currentComposer, 0)
    }
}
