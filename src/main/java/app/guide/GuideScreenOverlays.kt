@file:JvmName("GuideScreenKt")
@file:JvmMultifileClass

package app.guide

import androidx.compose.ui.input.key.Key
import app.catalogue.AspectRatio

/**
 * The keys of the layers over the screen, as the remote's hints (ElreLor.hintsFor) give them: the
 * hold-OK tip ("Press OK to continue"), the programme details (OK sets or cancels the reminder), the track picker (Up/Down, OK chooses, Left
 * closes), the OSD (Progress row: OK plays or pauses, Left/Right seek outside live TV, Down to the
 * buttons; Buttons row: Left/Right between the buttons, OK acts, Up back), full-screen live TV
 * without the OSD (Left shows the guide over the video, the other D-pad keys wake the OSD), the
 * channel menu (Up/Down, OK acts), the coming-soon card (any key closes it), and OK on a programme
 * ahead in the guide grid (its details). Null when none of them takes [key], so the key map goes
 * on. [menuIndex] / [setMenuIndex] are the channel menu's row; [togglePlay] plays or pauses the
 * player, [seekBy] seeks by its milliseconds (SeekHandler), [selectTrack] plays a [TrackKind]'s
 * [Choice] of the stream's [tracks].
 */
internal fun overlayKey(
    key: Key, state: GuideUiState, vm: GuideViewModel, menuIndex: Int, setMenuIndex: (Int) -> Unit,
    togglePlay: () -> Any?, seekBy: (Any?) -> Any?, tracks: TrackLists, selectTrack: (Any?, Any?) -> Any?,
): Boolean? {
    val ok = key == Key.DirectionCenter || key == Key.Enter
    val upDown = key == Key.DirectionUp || key == Key.DirectionDown
    val details = state.programmeDetails
    when {
        state.tipVisible -> {
            if (!ok) return false
            vm.markHoldOkShown()
        }
        details != null -> {
            if (!ok || !details.canRemind) return false
            vm.toggleReminder(details)
        }
        state.trackPicker != null -> {
            val choices = if (state.trackPicker == TrackKind.Subtitles) tracks.subtitles else tracks.audio
            when {
                upDown -> vm.uiState.value = withChanges(state, trackPickerIndex = stepIndex(state.trackPickerIndex, key, choices.size))
                ok -> {
                    choices.getOrNull(state.trackPickerIndex)?.let { selectTrack(state.trackPicker, it) }
                    vm.clearError()
                }
                key == Key.DirectionLeft -> vm.clearError()
                else -> return false
            }
        }
        state.osdVisible -> return osdKey(key, ok, state, vm, togglePlay, seekBy, tracks)
        state.fullscreen -> when {
            key == Key.DirectionLeft -> vm.uiState.value = withChanges(state, fullscreen = false, guideOverVideo = true)
            ok || upDown || key == Key.DirectionRight ->
                vm.uiState.value = withChanges(state, osdVisible = true, osdRow = OsdRow.Progress, osdControlIndex = 0)
            else -> return null
        }
        state.channelMenuOpen -> {
            val actions = GuideViewModel.channelSubtitle(state)
            when {
                upDown -> setMenuIndex(stepIndex(menuIndex, key, actions.size))
                ok -> {
                    val channel = state.selectedChannel
                    val programme = state.nowProgramme
                    setMenuIndex(0)
                    when (actions.getOrNull(menuIndex)) {
                        ChannelMenuAction.ToggleFavorite -> channel?.let { vm.toggleFavorite(it.id) }
                        ChannelMenuAction.Details -> if (channel != null && programme != null) return true.also { vm.showProgrammeDetails(channel, programme) }
                        ChannelMenuAction.HideChannel -> channel?.let { vm.hideChannel(it.id) }
                        ChannelMenuAction.HideGroup -> state.selectedGroup?.let { vm.hideGroup(it.id) }
                        null -> {}
                    }
                    vm.clearMessage()
                }
                else -> return false
            }
        }
        state.comingSoon != null -> vm.closeComingSoon()
        else -> {
            // OK in the guide grid on a programme that has not started yet shows its details.
            val channel = state.selectedChannel
            val programme = state.nowProgramme
            val now = if (state.nowUtc > 0L) state.nowUtc else System.currentTimeMillis()
            if (!ok || state.section != NavSection.Guide || state.pane != BrowseLayout.Grid || channel == null ||
                programme == null || programme.startUtcMillis <= now) return null
            vm.showProgrammeDetails(channel, programme)
        }
    }
    return true
}

/** The OSD's keys; [tracks] give the track picker its first row, the track playing. */
private fun osdKey(
    key: Key, ok: Boolean, state: GuideUiState, vm: GuideViewModel, togglePlay: () -> Any?, seekBy: (Any?) -> Any?, tracks: TrackLists,
): Boolean? {
    val live = state.moviePlaying == null && state.episodePlaying == null && state.catchupPlaying == null
    val actions = GuideViewModel.infoTags(state)
    if (state.osdRow == OsdRow.Progress) {
        when {
            ok -> togglePlay()
            key == Key.DirectionDown -> vm.uiState.value = withChanges(state, osdRow = OsdRow.Buttons)
            (key == Key.DirectionLeft || key == Key.DirectionRight) && !live -> seekBy(if (key == Key.DirectionLeft) -10_000L else 10_000L)
            else -> return null
        }
        return true
    }
    when {
        key == Key.DirectionLeft || key == Key.DirectionRight -> {
            val index = (state.osdControlIndex + if (key == Key.DirectionLeft) -1 else 1).coerceIn(0, maxOf(0, actions.size - 1))
            vm.uiState.value = withChanges(state, osdControlIndex = index)
        }
        key == Key.DirectionUp -> vm.uiState.value = withChanges(state, osdRow = OsdRow.Progress)
        ok -> when (actions.getOrNull(state.osdControlIndex) as OverlayAction?) {
            OverlayAction.PlayPause -> togglePlay()
            OverlayAction.Favorite -> state.committedChannelId?.let { vm.toggleFavorite(it) }
            OverlayAction.Guide -> vm.uiState.value = withChanges(state, fullscreen = false, guideOverVideo = true, osdVisible = false)
            OverlayAction.Audio -> vm.uiState.value = withChanges(state, trackPicker = TrackKind.Audio,
                trackPickerIndex = maxOf(0, tracks.audio.indexOfFirst { (it as Choice).selected }))
            OverlayAction.Subtitles -> vm.uiState.value = withChanges(state, trackPicker = TrackKind.Subtitles,
                trackPickerIndex = maxOf(0, tracks.subtitles.indexOfFirst { (it as Choice).selected }))
            OverlayAction.Aspect -> {
                val options = AspectRatio.options
                vm.settings.setAspect(options[(options.indexOf(state.settings.aspect) + 1) % options.size])
            }
            OverlayAction.Hide -> state.committedChannelId?.let { vm.hideChannel(it) }
            OverlayAction.Live -> vm.resetPlayback()
            OverlayAction.Stats -> vm.uiState.value = withChanges(state, statsVisible = !state.statsVisible)
            null -> return null
        }
        else -> return null
    }
    return true
}

/** [index] moved one step up or down by [key], kept within [size] entries. */
private fun stepIndex(index: Int, key: Key, size: Int): Int =
    (index + if (key == Key.DirectionUp) -1 else 1).coerceIn(0, maxOf(0, size - 1))
