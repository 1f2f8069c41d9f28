@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The root screen MainActivity draws: starts the guide's first load, follows the view model's
 * guide state, hands the Back key to [ScreenStateEffect], plays the live channel (or its current
 * backup link) on the player and draws the video.
 */
@Composable
fun GuideScreen(viewModel: GuideViewModel) {
    val state by viewModel.stateHolder.collectAsState()
    LaunchedEffect(viewModel) { viewModel.loadStart() }

    // Back: the channel-number entry, the state it reads, the settings sub-page flag and row.
    val entry = remember { mutableStateOf<Any?>(ChannelEntry.EMPTY) }
    val current = remember { mutableStateOf(state) }
    current.value = state
    val subPage = remember { mutableStateOf(false) }
    val focusedRow = remember { mutableStateOf<Any?>(null) }
    val back = remember(viewModel) { ScreenStateEffect(viewModel, entry, current, subPage, focusedRow) }
    BackHandler { back.invoke() }

    val player = PlayerKt.rememberPlayer(state.settings.buffer, androidx.compose.runtime.currentComposer)
    val target = playbackTarget(state)
    val played = remember { mutableStateOf<PlaybackTarget?>(null) }
    LaunchedEffect(target) {
        @Suppress("UNCHECKED_CAST")
        (SyncTask(target, player, { _: Any? -> }, played, null, 0) as suspend (Any?) -> Any?).invoke(this)
    }
    Box(Modifier.fillMaxSize()) {
        PlayerKt.AspectRatioFrame(player, state.settings.aspect, Modifier.fillMaxSize(), androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * What the player plays: the live channel ("live:<id>"), on the backup link the hop moved it to
 * while one is set for that channel; nothing while a movie, episode or catch-up plays (their
 * stream addresses are not built yet) or no channel is committed.
 */
fun playbackTarget(state: GuideUiState): PlaybackTarget? {
    val channel = state.liveChannel ?: return null
    val hop = state.backupHop?.takeIf { it.channelId == channel.id && it.url != null }
    return PlaybackTarget("live:" + channel.id, hop?.url ?: channel.streamUrl)
}
