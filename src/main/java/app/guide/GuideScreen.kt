@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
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
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import app.catalogue.FrameRate
import app.support3.TvPalette
import app.support3.TvThemeKt
import kotlinx.coroutines.CoroutineScope

/**
 * The root screen MainActivity draws: starts the guide's first load, follows the view model's
 * guide state, hands the Back key to [ScreenStateEffect] and the remote's keys to
 * [KeyEventHandler], plays [playbackTarget] (the live channel or its current backup link, a movie,
 * an episode or a catch-up programme, with [PlaybackEffects]) on the player and draws the screen's
 * layers over it ([GuideContent]: the video, the browse screen, the banner, the OSD, panels and dialogs).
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

    // The player and what it plays; the states the screen's layers (GuideContent) and the keys share.
    val player = PlayerKt.rememberPlayer(state.settings.buffer, androidx.compose.runtime.currentComposer)
    val target = playbackTarget(state, viewModel)
    val palette = TvThemeKt.ProvidedStyle.current as TvPalette
    val cues = remember { mutableStateOf<Any?>(emptyList<Any>()) }
    DisposableEffect(player) { EffectFactory(player, cues, 5).invoke(this) as DisposableEffectResult }
    val tracks = remember { mutableStateOf<Any?>(TrackLists(emptyList<Any>(), emptyList<Any>())) }
    DisposableEffect(player) { EffectFactory(player, tracks, 4).invoke(this) as DisposableEffectResult }
    val videoFps = remember { mutableStateOf<Double?>(null) }
    // Frame-rate matching (the playback.frameRate setting) and the video's frame rate for the stats.
    val context = LocalContext.current
    val matchFrameRate = state.settings.frameRate == FrameRate.On
    DisposableEffect(player, matchFrameRate) {
        PlayerLifecycleEffect(context, player, matchFrameRate, videoFps).invoke(this) as DisposableEffectResult
    }
    val stats = FrameRateOverlayKt.rememberDisplayModeState(player, videoFps, state.statsVisible, androidx.compose.runtime.currentComposer)
    val progress = PlayerKt.rememberPlaybackProgress(player, target != null, androidx.compose.runtime.currentComposer)
    // -1: no seek pending.
    val seekTarget = remember { mutableStateOf<Any?>(-1L) }
    val seekJob = remember { mutableStateOf<Any?>(null) }
    val reportFlag = remember { mutableStateOf(true) }
    val playingId = remember { mutableStateOf<Any?>(null) }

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
    val trackLists = tracks.value as TrackLists
    // OK on the OSD plays or pauses; Left/Right seek (SeekHandler); the track picker's choice is played.
    val togglePlay = { SurfaceAttacher(player, 2).invoke(!player.playWhenReady) }
    val seekBy = SeekHandler(player, seekTarget, seekJob, scope)
    val none = {}
    val ignore = { _: Any? -> }
    val selectTrack = { kind: Any?, choice: Any? -> selectTrack(player, kind as TrackKind, choice as Choice) }
    val keys = remember(viewModel, trackLists) {
        longPress.value = PlayerReleaser(viewModel, togglePlay, seekBy, none, ignore, trackLists, selectTrack, handled, job, pressTime,
            current, index, focusedRow, subPage, position, menuIndex, entry)
        KeyEventHandler(scope, viewModel, togglePlay, seekBy, none, ignore, trackLists, selectTrack, handled, job, current, pressTime,
            500L, longPress, index, focusedRow, subPage, position, menuIndex, entry)
    }
    // A new playback drops a pending seek; the channel menu opens at its first row.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(target, block = PlaybackResetJob(seekJob, seekTarget, null, 0) as suspend CoroutineScope.() -> Unit)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.channelMenuOpen, block = PlaybackResetJob(current, menuIndex, null, 1) as suspend CoroutineScope.() -> Unit)
    val focus = remember { FocusRequester() }
    LaunchedEffect(focus) { focus.requestFocus() }

    val played = remember { mutableStateOf<PlaybackTarget?>(null) }
    LaunchedEffect(target) {
        @Suppress("UNCHECKED_CAST")
        (SyncTask(target, player, StateSetter(playingId, 5), played, null, 0) as suspend (Any?) -> Any?).invoke(this)
    }
    PlaybackEffects(viewModel, player, target, current)
    Box(Modifier.fillMaxSize().focusRequester(focus).onKeyEvent { keys.invoke(it) as Boolean }.focusable()) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            GuideContent(player, target, viewModel, current, palette, cues.value as List<*>, stats, seekTarget, progress, reportFlag,
                playingId, trackLists, position, subPage, index, focusedRow, menuIndex, entry, pressTime)
                .invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * Plays [choice] of the track picker's [kind]: the track group at its position, or no subtitles for
 * the "Off" choice (position -1).
 */
private fun selectTrack(player: ExoPlayer, kind: TrackKind, choice: Choice) {
    val type = if (kind == TrackKind.Subtitles) C.TRACK_TYPE_TEXT else C.TRACK_TYPE_AUDIO
    val params = player.trackSelectionParameters.buildUpon().setTrackTypeDisabled(type, choice.position < 0)
    player.currentTracks.groups.getOrNull(choice.position)?.let { params.setOverrideForType(TrackSelectionOverride(it.mediaTrackGroup, 0)) }
    player.trackSelectionParameters = params.build()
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
