/*
 * Shows the PIN prompt as the PIN pad dialog that PanelContent builds for kind 2. It uses the
 * palette provided by TvTheme, inside an AnimatedVisibility that is always set to visible.
 */
@file:JvmName("UiActionRenderer")

package prompt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.guide.PanelContent
import app.pin.PinEntryState
import app.support3.TvPalette
import app.support3.TvThemeKt

/** The PIN prompt ([app.guide.GuideUiState.pinPrompt]): PanelContent's PIN pad dialog (kind 2). */
@Composable
fun render(prompt: PinEntryState, modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    AnimatedVisibility(true, modifier ?: Modifier, label = "pinPrompt") {
        // The panel lambda is built and invoked directly in the AnimatedVisibility scope, with
        // changed flags 0.
        PanelContent(palette, prompt, 2).invoke(this, currentComposer, 0)
    }
}
