package app.guide

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.support.trackOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * PlayerKt.PlayingStateEffect's LaunchedEffect body: reports whether [player] is playing [target]
 * now and on every change, through [onPlayingChanged], until the effect leaves. [state] holds the
 * value last reported (per player), so an unchanged value is not reported twice.
 */
class PlayingStateCoroutine(
    private val target: PlaybackTarget?,
    private val player: ExoPlayer,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val state: MutableState<Boolean?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (target == null) return
        fun report(playing: Boolean) {
            if (state.value == playing) return
            state.value = playing
            onPlayingChanged(playing)
        }
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) = report(isPlaying)
        }
        report(player.isPlaying)
        player.addListener(listener)
        try {
            awaitCancellation()
        } finally {
            player.removeListener(listener)
        }
    }
}

/**
 * PlayerKt.rememberDelayedFlag's (isStalled's) LaunchedEffect body: while [enabled], [flag] turns
 * true once [player] has not been playing for [delayMs] in a row (buffering, idle after an error,
 * or a stream that sends nothing), and false again when it plays. Checked every half second.
 */
class DelayedFlagCoroutine(
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") target: PlaybackTarget?,
    private val delayMs: Long,
    private val player: ExoPlayer,
    private val flag: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flag.value = false
        if (!enabled) return
        var notPlayingMs = 0L
        while (true) {
            if (player.isPlaying) notPlayingMs = 0L
            flag.value = notPlayingMs >= delayMs
            delay(500L)
            notPlayingMs += 500L
        }
    }
}

/**
 * PlayerKt.rememberPlaybackProgress's LaunchedEffect body: while [active], puts the player's position,
 * duration (0 while unknown), playing state and audio/subtitle track counts into [progress]
 * every half second.
 */
class PlaylistRefresher(
    private val active: Boolean,
    private val player: ExoPlayer,
    private val progress: MutableState<PlaybackProgress>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (active) {
            val tracks = player.currentTracks
            val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
            progress.value = PlaybackProgress(
                trackOptions(tracks, C.TRACK_TYPE_AUDIO, false).size,
                trackOptions(tracks, C.TRACK_TYPE_TEXT, false).size,
                player.currentPosition.coerceAtLeast(0L),
                duration,
                player.isPlaying,
            )
            delay(500L)
        }
    }
}
