package app.guide

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * The DisposableEffect result of [PlayerLifecycleEffect]: detaches the frame-rate listener from
 * the player, marks it released (a mode request already posted is then skipped), withdraws its
 * display-mode request and clears the measured frame rate.
 */
class PlayerEffectDisposer(
    private val player: ExoPlayer,
    private val listener: DisplayModeSwitcher2,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.clearVideoFrameMetadataListener(listener)
        listener.released = true
        listener.clearDisplayModeRequest()
        state.value = null
    }
}
