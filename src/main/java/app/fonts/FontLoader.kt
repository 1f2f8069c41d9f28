@file:JvmName("FontLoader")

package app.fonts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support3.TvPalette
import app.support3.TvThemeKt

/** The busy indicator over every layer while work blocks the screen (GuideUiState.blocking): a spinner fading in. */
@Composable
fun showFadeIn(modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val shown = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(shown, modifier ?: Modifier, enter = fadeIn(), label = "busy") {
        CircularProgressIndicator(color = Color(palette.accent.toULong()))
    }
}
