/*
 * Suspend bodies that GuideViewModel runs in its own coroutines. Some collect a repository,
 * player, parental, settings or saved-list flow and pass each value to the matching on…Changed
 * handler. Others start a single refresh or load of the channel, movie or series repository.
 * writeBackup and restoreBackup do the backup work on Dispatchers.IO, show a progress message,
 * then a result message chosen by the type of the outcome, and always end with finishBackup.
 * restoreBackup reloads settings first and only then reads back the parental lock, favourites and
 * hidden sets, reapplies the playlist target and may keep the committed channel.
 */
package app.guide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import backup.Failed
import backup.FailedResult
import backup.NoFile
import backup.NothingApplied
import backup.Restored
import backup.TooNewRestore
import backup.UnreadableRestore
import backup.Written
import app.catalogue.AppSettingsState
import app.catalogue.GuideData
import app.catalogue.ParentalState
import app.sources.StreamResolver
import app.support3.IconLibrary
import androidx.compose.ui.graphics.vector.ImageVector

/*
 * Suspend bodies launched by GuideViewModel.
 */

internal suspend fun GuideViewModel.backupCase0() {
    // Reacts only when the watched part of the UI state changes.
    uiState.map { it.committedChannelId }.distinctUntilChanged().collect { onSelectionChanged(it) }
}

internal suspend fun GuideViewModel.reloadChannels() {
    channelRepository.refreshAll()
}

internal suspend fun GuideViewModel.keepCheckingDeviceAuth() {
    // Re-check the device registration once a minute, forever.
    checkDeviceAuth()
    // The first check runs at once, then one runs every 60,000 ms; the loop only ends when the
    // coroutine is cancelled while it waits in delay.
    while (true) {
        delay(60_000L)
        checkDeviceAuth()
    }
}

internal suspend fun GuideViewModel.backupCase3() {
    // collect suspends for as long as the flow keeps emitting, and it hands each playlist value to
    // onPlaylistsChanged in order.
    channelRepository.data.collect { onPlaylistsChanged(it) }
}

internal suspend fun GuideViewModel.backupCase4() {
    vodRepository.uiState.collect { onVodChanged(it) }
}

internal suspend fun GuideViewModel.backupCase5() {
    seriesRepository.uiState.collect { onSeriesChanged(it) }
}

internal suspend fun GuideViewModel.backupCase6() {
    progressSnapshot.collect { onPlayerChanged(it) }
}

/**
 * The buffer is cast to MutableStateFlow before it is collected, so any other runtime type throws
 * ClassCastException when collection starts.
 */
internal suspend fun GuideViewModel.backupCase7() {
    (adultLock.buffer as MutableStateFlow<ParentalState>).collect { onParentalChanged(it) }
}

internal suspend fun GuideViewModel.backupCase8() {
    // Each settings value is cast to AppSettingsState before it reaches onSettingsChanged.
    settings.stateView.collect { onSettingsChanged(it as AppSettingsState) }
}

internal suspend fun GuideViewModel.backupCase9() {
    myListStore.state.collect { onMyListChanged(it) }
}

internal suspend fun GuideViewModel.backupCase10() {
    channelRepository.refreshAll()
}

internal suspend fun GuideViewModel.writeBackup() {
    showMessage("Backing up\u2026", IconLibrary.icon28.value as ImageVector, true)
    // Taken before the write starts.
    val at = System.currentTimeMillis()
    // The write runs on the IO dispatcher, and the timestamp is taken on the calling thread before
    // the switch.
    val outcome = withContext(Dispatchers.IO) { backup.write(at) }
    when (outcome) {
        is Written -> {
            // With 12 favourites and 3 saved titles, this shows "Backed up · 12 favourites, 3
            // saved titles".
            val s = outcome.summary
            showMessage(
                "Backed up · ${s.favourites} favourites, ${s.myList} saved titles",
                IconLibrary.getColumnsIcon(),
            )
        }
        is FailedResult ->
            showMessage(
                "Backup failed — ${outcome.reason}",
                IconLibrary.getHeadsetIcon(),
            )
    }
    // Reached after either message, but not if backup.write throws.
    finishBackup()
}

internal suspend fun GuideViewModel.backupCase12() {
    // startLoading only runs after loadAll has returned.
    channelRepository.loadAll(System.currentTimeMillis())
    startLoading()
}

internal suspend fun GuideViewModel.backupCase13() {
    channelRepository.refreshAll()
}

internal suspend fun GuideViewModel.backupCase14() {
    channelRepository.refreshAll()
}

internal suspend fun GuideViewModel.loadMovies() {
    vodRepository.refresh()
}

internal suspend fun GuideViewModel.loadMoviesForSearch() {
    vodRepository.refresh()
}

internal suspend fun GuideViewModel.loadShows() {
    seriesRepository.load()
}

internal suspend fun GuideViewModel.loadShowsForSearch() {
    seriesRepository.load()
}

internal suspend fun GuideViewModel.readBackupStatus() {
    val status = withContext(Dispatchers.IO) { backup.readStatus() }
    // Only status carries new data in this copy; the other positional arguments and the three
    // trailing numbers follow GuideUiState.copy's own convention, so check them against that
    // signature before changing anything.
    _uiState.update {
        GuideUiState.copy(
            it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, status, false, null, 0, null, null, false, false,
            false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
            0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
            null,
            0x400.inv(), -1, -1,
        )
    }
}

internal suspend fun GuideViewModel.markLoadedNow() {
    // Records the current time as the moment the channels were loaded.
    channelRepository.updateLoadedAt(System.currentTimeMillis())
}

internal suspend fun GuideViewModel.reloadMovies() {
    vodRepository.refresh()
}

internal suspend fun GuideViewModel.reloadShows() {
    seriesRepository.refresh()
}

internal suspend fun GuideViewModel.backupCase23() {
    channelRepository.refreshAll()
}

internal suspend fun GuideViewModel.backupCase24() {
    vodRepository.refresh()
}

internal suspend fun GuideViewModel.backupCase25() {
    seriesRepository.refresh()
}

internal suspend fun GuideViewModel.restoreBackup() {
    showMessage("Restoring\u2026", IconLibrary.icon28.value as ImageVector, true)
    // The restore runs on the IO dispatcher after the same progress message that writeBackup
    // shows.
    val outcome = withContext(Dispatchers.IO) { backup.restore() }
    when (outcome) {
        is Restored -> {
            // Re-read everything the restore may have replaced, and keep the selection if the
            // playlist is still the same one.
            val selected = uiState.value.committedChannelId
            // keyBefore must be read before settings.state is replaced below; read afterwards, it
            // would always match keyAfter.
            val keyBefore = StreamResolver.getSourceKey((settings.state.value as AppSettingsState).playlistKind)
            // The restored sort choices are read again when applyPlaylistTarget restarts both
            // catalogues, so the screen and the stores use the same restored order.
            // Reload settings first, because repo.kind, showAdult, options and the target below
            // are all read from the new state.
            settings.state.value = settings.loadState()
            // The lock state is rebuilt straight from these preferences, so this cast fails at
            // runtime if the source is not SharedPreferences.
            val prefs = adultLock.source as android.content.SharedPreferences
            (adultLock.buffer as MutableStateFlow<ParentalState>).update {
                ParentalState.copy(
                    it,
                    /* pinSet = */ prefs.getString("pin.digest", null) != null,
                    /* lockedCategoryIds = */ (prefs.getStringSet("locked.categories", emptySet()) ?: emptySet()).toSet(),
                    false,
                    /* adultLockEnabled = */ prefs.getBoolean("locked.adult", false),
                    0x4,
                )
            }
            // A missing key or a null set both give an empty set here.
            val storedSet = { key: String -> channelRepository.prefs.getStringSet(key, emptySet()).orEmpty().toSet() }
            // Favourites are written in one update, and the hidden groups and hidden channels
            // follow in a second one.
            channelRepository.state.update { GuideData.copy(it, null, null, null, null, null, null, null, 0, null, null, storedSet("favorites"), 0L, null, null, null, null, 0x400.inv()) }
            channelRepository.state.update { GuideData.copy(it, null, null, null, null, null, null, null, 0, null, null, null, 0L, storedSet("hidden.groups"), storedSet("hidden.channels"), null, null, 0x3000.inv()) }
            // GuideRepository reads the playlist kind, the adult filter and the options from the
            // restored settings on its next load.
            val target = (settings.state.value as AppSettingsState).playlistKind
            // keyAfter comes from the restored playlist kind and is taken before
            // applyPlaylistTarget restarts the catalogues.
            val keyAfter = StreamResolver.getSourceKey(target)
            applyPlaylistTarget(target)
            // The old channel is kept only if one was selected, the old key was not null and both
            // keys match; if keyBefore is null, the selection is dropped even when keyAfter is
            // also null.
            if (selected != null && keyBefore != null && keyBefore == keyAfter) {
                // Writes the saved channel id back into the UI state after applyPlaylistTarget has
                // run.
                _uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, selected, null, null, null,
                        null,
                        -1, -1, 0x800000.inv() and 0x0FFFFFFF,
                    )
                }
            }
            // Waits for the current player snapshot and sends it through onPlayerChanged again, so
            // the player handler runs after the restore.
            onPlayerChanged(progressSnapshot.first())
            val s = outcome.summary
            // Name the first part that did not come back, and how many more did not.
            val message =
                if (outcome.notes.isEmpty()) {
                    "Restored · ${s.favourites} favourites, ${s.myList} saved titles"
                } else {
                    buildString {
                        append("Restored, but ")
                        append(outcome.notes.first())
                        // With notes ["favourites", "my list", "hidden"], this builds "Restored,
                        // but favourites +2".
                        if (outcome.notes.size > 1) append(" +${outcome.notes.size - 1}")
                    }
                }
            showMessage(message, IconLibrary.getColumnsIcon())
        }
        is NothingApplied -> {
            // Here it is the last note that is shown, not the first; with no notes at all, the
            // fixed fallback text is used.
            showMessage(
                outcome.notes.lastOrNull()
                    ?.let { "Nothing restored · $it" }
                    ?: "There was nothing in that backup to restore",
                IconLibrary.getHeadsetIcon(),
                false,
            )
        }
        is NoFile ->
            showMessage("No backup file on this television", IconLibrary.getHeadsetIcon(), false)
        is TooNewRestore -> {
            // Shows which writer produced the backup, as given in writtenBy.
            showMessage(
                "That backup came from ${outcome.writtenBy} — update the app first",
                IconLibrary.getHeadsetIcon(),
            )
        }
        is UnreadableRestore -> {
            // The cap of 140 characters includes the prefix, so a long reason is cut at the end.
            val text = "Backup unreadable — ${outcome.reason}".take(140)
            showMessage(text, IconLibrary.getHeadsetIcon(), false)
        }
        is Failed -> {
            val text = "Restore failed — ${outcome.reason}".take(140)
            showMessage(text, IconLibrary.getHeadsetIcon(), false)
        }
    }
    // Runs after every branch, but not if backup.restore or a step above throws.
    finishBackup()
}

internal suspend fun GuideViewModel.loadMoviesForLink() {
    vodRepository.refresh()
}

internal suspend fun GuideViewModel.loadShowsForLink() {
    seriesRepository.load()
}
