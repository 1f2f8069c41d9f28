package app.guide

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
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
import app.catalogue.Toggle
import app.sources.StreamResolver
import app.support3.IconLibrary

/*
 * Suspend bodies launched by GuideViewModel.
 */

internal suspend fun GuideViewModel.backupCase0() {
    // Reacts only when the watched part of the UI state changes.
    uiState.map { it.selectedStreamId }.distinctUntilChanged().collect { onSelectionChanged(it) }
}

internal suspend fun GuideViewModel.backupCase1() {
    repo.refreshAll()
}

internal suspend fun GuideViewModel.backupCase2() {
    // Re-check the device registration once a minute, forever.
    checkDeviceAuth()
    while (true) {
        // delay suspends and responds to cancellation, so this loop only ends when the coroutine
        // is cancelled.
        delay(60_000L)
        checkDeviceAuth()
    }
}

internal suspend fun GuideViewModel.backupCase3() {
    repo.state.collect { onPlaylistsChanged(it) }
}

internal suspend fun GuideViewModel.backupCase4() {
    vodCatalogue.state.collect { onVodChanged(it) }
}

internal suspend fun GuideViewModel.backupCase5() {
    seriesCatalogue.state.collect { onSeriesChanged(it) }
}

internal suspend fun GuideViewModel.backupCase6() {
    player.snapshot.collect { onPlayerChanged(it) }
}

internal suspend fun GuideViewModel.backupCase7() {
    adultLock.state.collect { onParentalChanged(it) }
}

internal suspend fun GuideViewModel.backupCase8() {
    settings.state.collect { onSettingsChanged(it) }
}

internal suspend fun GuideViewModel.backupCase9() {
    debugLog.state.collect { onDebugLogChanged(it) }
}

internal suspend fun GuideViewModel.backupCase10() {
    repo.refreshAll()
}

internal suspend fun GuideViewModel.backupCase11() {
    showMessage("Backing up\u2026", IconLibrary.Bookmark, true)
    // Taken before the write starts.
    val at = System.currentTimeMillis()
    val outcome = withContext(Dispatchers.IO) { backup.write(at) }
    when (outcome) {
        is Written -> {
            val s = outcome.summary
            showMessage(
                "Backed up · ${s.favourites} favourites, ${s.myList} saved titles",
                IconLibrary.Check(),
            )
        }
        is FailedResult ->
            showMessage(
                "Backup failed — ${outcome.reason}",
                IconLibrary.NotBlank(),
            )
    }
    // Reached after both outcomes, success or failure.
    finishBackup()
}

internal suspend fun GuideViewModel.backupCase12() {
    repo.reload()
    onPlaylistReloaded()
}

internal suspend fun GuideViewModel.backupCase13() {
    repo.refreshAll()
}

internal suspend fun GuideViewModel.backupCase14() {
    repo.refreshAll()
}

internal suspend fun GuideViewModel.backupCase15() {
    vodCatalogue.fetch()
}

internal suspend fun GuideViewModel.backupCase16() {
    vodCatalogue.fetch()
}

internal suspend fun GuideViewModel.backupCase17() {
    seriesCatalogue.fetch()
}

internal suspend fun GuideViewModel.backupCase18() {
    seriesCatalogue.fetch()
}

internal suspend fun GuideViewModel.backupCase19() {
    val status = withContext(Dispatchers.IO) { backup.readStatus() }
    // Replaces only the backup field and keeps the rest of the UI state.
    _uiState.update { it.copy(backup = status) }
}

internal suspend fun GuideViewModel.backupCase20() {
    repo.updateLoadedAt(System.currentTimeMillis())
}

internal suspend fun GuideViewModel.backupCase21() {
    vodCatalogue.refresh()
}

internal suspend fun GuideViewModel.backupCase22() {
    seriesCatalogue.refresh()
}

internal suspend fun GuideViewModel.backupCase23() {
    repo.refreshAll()
}

internal suspend fun GuideViewModel.backupCase24() {
    vodCatalogue.refresh()
}

internal suspend fun GuideViewModel.backupCase25() {
    seriesCatalogue.refresh()
}

internal suspend fun GuideViewModel.backupCase26() {
    showMessage("Restoring\u2026", IconLibrary.Bookmark, true)
    // The restore's file work runs on the IO dispatcher, off the caller's thread.
    val outcome = withContext(Dispatchers.IO) { backup.restore() }
    when (outcome) {
        is Restored -> {
            // Re-read everything the restore may have replaced, and keep the selection if the
            // playlist is still the same one.
            val selected = uiState.value.selectedStreamId
            // Read the key before settings are reloaded, so it names the playlist from before the
            // restore; moving it below the reload would make both keys equal.
            val keyBefore = StreamResolver.playlistKey(repo.kind, settings.state.value.target)
            val order = groupOrder.load()
            groupOrder.state.value = order
            // Set on both the state and StreamResolver so the screen and the resolver use the same
            // restored order.
            StreamResolver.groupOrder = order
            // Reload settings first, because repo.kind, showAdult, options and the target below
            // are all read from the new state.
            settings.mutableState.value = settings.load()
            val prefs = adultLock.prefs
            adultLock.mutableState.update {
                it.copy(
                    hasPin = prefs.getString("pin.digest", null) != null,
                    lockedCategories = (prefs.getStringSet("locked.categories", emptySet()) ?: emptySet()).toSet(),
                    adultLocked = prefs.getBoolean("locked.adult", false),
                )
            }
            repo.mutableState.update { it.copy(favorites = repo.storedSet("favorites")) }
            repo.setHidden(repo.storedSet("hidden.groups"), repo.storedSet("hidden.channels"))
            repo.kind = settings.state.value.source.kind
            repo.showAdult = settings.state.value.adultContent == Toggle.On
            repo.options = settings.state.value.options()
            val target = settings.state.value.target
            val keyAfter = StreamResolver.playlistKey(repo.kind, target)
            applyPlaylistTarget(target)
            // A null key before the restore never keeps the selection, and neither does a
            // different key after it; this runs after applyPlaylistTarget so the kept id is set
            // last.
            if (selected != null && keyBefore != null && keyBefore == keyAfter) {
                _uiState.update { it.copy(selectedStreamId = selected) }
            }
            // Re-read the snapshot for the current key, since the restore may have replaced what
            // is stored under it.
            player.mutableSnapshot.value = player.snapshotFor(player.currentKey)
            val s = outcome.summary
            // Name the first part that did not come back, and how many more did not.
            val message =
                if (outcome.notes.isEmpty()) {
                    "Restored · ${s.favourites} favourites, ${s.myList} saved titles"
                } else {
                    buildString {
                        append("Restored, but ")
                        append(outcome.notes.first())
                        // Notes "a", "b" and "c" give "Restored, but a +2"; a single note shows no
                        // count.
                        if (outcome.notes.size > 1) append(" +${outcome.notes.size - 1}")
                    }
                }
            showMessage(message, IconLibrary.Check())
        }
        is NothingApplied -> {
            // Shows the last note, or a general line when there are no notes.
            showMessage(
                outcome.notes.lastOrNull()
                    ?.let { "Nothing restored · $it" }
                    ?: "There was nothing in that backup to restore",
                IconLibrary.NotBlank(),
                false,
            )
        }
        is NoFile ->
            showMessage("No backup file on this television", IconLibrary.NotBlank(), false)
        is TooNewRestore -> {
            showMessage(
                "That backup came from ${outcome.writtenBy} — update the app first",
                IconLibrary.NotBlank(),
            )
        }
        is UnreadableRestore -> {
            // Cut to 140 characters, prefix included, so a long reason cannot make the message too
            // long.
            val text = "Backup unreadable — ${outcome.reason}".take(140)
            showMessage(text, IconLibrary.NotBlank(), false)
        }
        is Failed -> {
            // Same 140-character cap as the unreadable case.
            val text = "Restore failed — ${outcome.reason}".take(140)
            showMessage(text, IconLibrary.NotBlank(), false)
        }
    }
    // Reached after every outcome that returns, so the busy state always ends.
    finishBackup()
}

internal suspend fun GuideViewModel.backupCase27() {
    vodCatalogue.fetch()
}

internal suspend fun GuideViewModel.backupCase28() {
    seriesCatalogue.fetch()
}
