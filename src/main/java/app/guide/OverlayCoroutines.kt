package app.guide

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * FrameRateOverlayKt.rememberDisplayModeState's LaunchedEffect body: while [enabled], publishes the
 * display mode and the stream statistics of [player] into [statsState] once a second
 * (DisplayRefreshPoller.run).
 */
class DisplayModeEffect(
    private val enabled: Boolean,
    private val context: android.content.Context,
    private val collector: StreamStatsCollector,
    private val videoFps: androidx.compose.runtime.State<Double?>,
    private val player: androidx.media3.exoplayer.ExoPlayer,
    private val statsState: MutableState<StreamStats?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DisplayRefreshPoller(enabled, context, collector, videoFps, player, statsState).run()
    }
}
