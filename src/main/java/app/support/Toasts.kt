@file:JvmName("CommonUtils")
@file:JvmMultifileClass

package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.elrelor.OsdPosition
import app.elrelor.OverlayContent
import app.elrelor.ToastMessage
import app.support3.TvPalette
import app.support3.TvThemeKt

/**
 * The toast (GuideUiState.toast): slides up while it is set (the view model clears it, CoroutineTask
 * kind 14), [position] lifting it above the OSD or the settings panel's footer (OverlayContent's toast body).
 */
@Composable
fun AnimatedBanner(toast: ToastMessage?, position: OsdPosition, modifier: Modifier?) {
    // The toast shows once it is taken in; the last one stays drawn while it fades out.
    val shown = remember { mutableStateOf<ToastMessage?>(null) }
    LaunchedEffect(toast) { if (toast != null) shown.value = toast }
    val lift = when (position) {
        OsdPosition.AboveOsd -> 200
        OsdPosition.AbovePageFooter -> 64
        OsdPosition.Resting -> 44
    }
    AnimatedVisibility(toast != null && shown.value == toast, (modifier ?: Modifier).padding(bottom = lift.dp),
        enter = fadeIn() + slideInVertically { it / 2 }, exit = fadeOut(), label = "toast") {
        OverlayContent(3, shown).invoke(this, currentComposer, 0)
    }
}

/** One toast: its icon and text on a rounded pill. */
@Composable
fun RoundedBadge(toast: ToastMessage) {
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    Row(
        Modifier.clip(RoundedCornerShape(50)).background(Color(palette.surfaceDrawer.toULong())).padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically,
    ) {
        toast.icon?.let { Icon(it, null, Modifier.size(20.dp), tint = Color(palette.accent.toULong())) }
        Text(toast.text, color = Color(palette.textPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
    }
}
