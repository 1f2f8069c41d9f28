@file:JvmName("FocusHandler")

package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support3.TvPalette
import app.support3.TvThemeKt

/**
 * The first load's spinner (GuideContent's loading layer, LoadingOverlayContent): centred on the
 * whole screen. Its one caller passes no modifier, and none is used.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun handleBack(modifier: Modifier?) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color(palette.accent.toULong()))
    }
}
