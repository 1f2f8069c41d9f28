@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import watchprogress.WatchProgressEntity

/**
 * GuideScreen's effects for a movie, an episode or a catch-up programme playing [target] on [player]: a movie or
 * an episode starts at its saved watch-progress position and PlaybackReporter saves its position while it plays,
 * once more when it stops (Back, its end, another item); the end of any of the three closes it (CatchupCoroutine).
 */
@Composable
fun PlaybackEffects(viewModel: GuideViewModel, player: ExoPlayer, target: PlaybackTarget?, current: MutableState<GuideUiState>) {
    val ended = PlayerKt.rememberPlaybackEnded(player, currentComposer)
    LaunchedEffect(ended) {
        @Suppress("UNCHECKED_CAST")
        (CatchupCoroutine(ended, viewModel, current, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    var playing by remember { mutableStateOf(false) }
    val paused = remember { mutableStateOf(false) }
    PlayerKt.PlayingStateEffect(player, target, { isPlaying: Boolean -> playing = isPlaying; paused.value = !isPlaying }, currentComposer, 0)
    LaunchedEffect(target, playing) { PlaybackReporter(target, playing, paused, player, viewModel, current) }
    // After GuideScreen's SyncTask has put the target on the player.
    LaunchedEffect(target) {
        val saved = target?.let { current.value.watchProgress[it.id] } as WatchProgressEntity? ?: return@LaunchedEffect
        if (saved.positionMs > 0 && player.currentMediaItem?.localConfiguration?.uri.toString() == target!!.url) player.seekTo(saved.positionMs)
    }
    DisposableEffect(target) {
        val state = current.value
        // As PlaybackReporter names the row.
        val title = state.moviePlaying?.name ?: state.episodePlaying?.let { "${it.seriesName} \u00b7 ${it.episode.title}" }
        val kind = if (state.moviePlaying != null) "movie" else "episode"
        val seriesId = if (kind == "episode") state.seriesDetailFor?.id ?: state.selectedSeries?.id else null
        onDispose {
            val duration = player.duration
            if (target != null && title != null && duration != C.TIME_UNSET && duration > 0L) {
                val writer = DeferredWriter(0, viewModel, target.id, title, kind, player.currentPosition.coerceAtLeast(0L), duration, seriesId)
                viewModel.viewModelScope.launch { writer.run() }
            }
        }
    }
}
