package app.guide

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every 5 seconds, while playback is not paused, saves the playback position of [target]
 * in the background. For episodes the series id is stored as well.
 */
suspend fun PlaybackReporter(
    target: PlaybackTarget?,
    isPlaying: Boolean,
    isPaused: MutableState<Boolean>,
    player: ExoPlayer,
    viewModel: GuideViewModel,
    uiFlow: MutableState<GuideUiState>,
) {
    if (target == null || !isPlaying) return
    // Episodes get a "series · episode" title; with neither a movie nor an episode, nothing is
    // reported.
    val title = uiFlow.value.moviePlaying?.name ?: run {
        val episodePlaying = uiFlow.value.episodePlaying ?: return
        "${episodePlaying.seriesName} \u00b7 ${episodePlaying.episode.title}"
    }
    // Title, kind and series id are read once before the loop, so later state changes are not
    // picked up.
    val kind = if (uiFlow.value.moviePlaying != null) "movie" else "episode"
    // Series id: from the loaded series detail, falling back to the selected series card id.
    val seriesId = if (kind == "episode") {
        uiFlow.value.seriesDetailFor?.id ?: uiFlow.value.selectedSeries?.id
    } else null
    // Runs until the calling coroutine is cancelled; delay is where cancellation takes effect.
    while (true) {
        delay(5000L)
        if (!isPaused.value) {
            val exoPlayer = player
            val duration = exoPlayer.duration
            // C.TIME_UNSET (-9223372036854775807) marks an unknown duration.
            if (duration != C.TIME_UNSET && duration > 0L) {
                val id = target.id
                val position = exoPlayer.currentPosition.coerceAtLeast(0L)
                // Saving is launched in viewModelScope so a save in progress is not cancelled with
                // this loop.
                viewModel.viewModelScope.launch {
                    viewModel.saveProgress(id, title, kind, position, duration, seriesId)
                }
            }
        }
    }
}
