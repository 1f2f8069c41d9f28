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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent

/**
 * The root screen MainActivity draws: starts the guide's first load, follows the view model's
 * guide state, hands the Back key to [ScreenStateEffect] and the remote's keys to
 * [KeyEventHandler], plays [playbackTarget] (the live channel or its current backup link, a movie,
 * an episode or a catch-up programme, with [PlaybackEffects]) on the player and draws the video.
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

    // Remote keys: KeyEventHandler (long press through PlayerReleaser, then handleMainKey), with
    // the states the key map moves; the number entry and the settings row are the Back key's.
    val scope = rememberCoroutineScope()
    val handled = remember { mutableStateOf(false) }
    val job = remember { mutableStateOf<Any?>(null) }
    val pressTime = remember { mutableStateOf<Any?>(null) }
    val longPress = remember { mutableStateOf<Any?>(null) }
    val index = remember { mutableStateOf(0) }
    val position = remember { mutableStateOf(0) }
    val menuIndex = remember { mutableStateOf(0) }
    val tracks = remember { TrackLists(emptyList<Any>(), emptyList<Any>()) }
    val none = {}
    val ignore = { _: Any? -> }
    val ignore2 = { _: Any?, _: Any? -> }
    val keys = remember(viewModel) {
        longPress.value = PlayerReleaser(viewModel, none, ignore, none, ignore, tracks, ignore2, handled, job, pressTime,
            current, index, focusedRow, subPage, position, menuIndex, entry)
        KeyEventHandler(scope, viewModel, none, ignore, none, ignore, tracks, ignore2, handled, job, current, pressTime,
            500L, longPress, index, focusedRow, subPage, position, menuIndex, entry)
    }
    val focus = remember { FocusRequester() }
    LaunchedEffect(focus) { focus.requestFocus() }

    val player = PlayerKt.rememberPlayer(state.settings.buffer, androidx.compose.runtime.currentComposer)
    val target = playbackTarget(state, viewModel)
    val played = remember { mutableStateOf<PlaybackTarget?>(null) }
    LaunchedEffect(target) {
        @Suppress("UNCHECKED_CAST")
        (SyncTask(target, player, { _: Any? -> }, played, null, 0) as suspend (Any?) -> Any?).invoke(this)
    }
    PlaybackEffects(viewModel, player, target, current)
    Box(Modifier.fillMaxSize().focusRequester(focus).onKeyEvent { keys.invoke(it) as Boolean }.focusable()) {
        PlayerKt.AspectRatioFrame(player, state.settings.aspect, Modifier.fillMaxSize(), androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * What the player plays: a movie ("movie:<id>"), an episode ("episode:<id>") or a catch-up programme
 * ("catchup:<channel id>:<start>") while one is set, at its direct source or the address [viewModel]'s
 * portal gives it (none for a catch-up while the portal's clock is unknown); else the live channel
 * ("live:<id>"), on the backup link the hop moved it to while one is set for that channel; nothing when no
 * channel is committed.
 */
fun playbackTarget(state: GuideUiState, viewModel: GuideViewModel): PlaybackTarget? {
    val portal = viewModel.channelRepository.portal
    state.moviePlaying?.let { movie ->
        return PlaybackTarget("movie:" + movie.id, movie.directSource ?: portal?.movieUrl(movie) ?: return null)
    }
    state.episodePlaying?.let { playing ->
        val episode = playing.episode
        return PlaybackTarget("episode:" + episode.id, episode.directSource ?: portal?.episodeUrl(episode) ?: return null)
    }
    state.catchupPlaying?.let { catchup ->
        val url = portal?.timeshiftUrl(catchup.channel, catchup.programme) ?: return null
        return PlaybackTarget("catchup:" + catchup.channel.id + ":" + catchup.programme.startUtcMillis, url)
    }
    val channel = state.liveChannel ?: return null
    val hop = state.backupHop?.takeIf { it.channelId == channel.id && it.url != null }
    return PlaybackTarget("live:" + channel.id, hop?.url ?: channel.streamUrl)
}
