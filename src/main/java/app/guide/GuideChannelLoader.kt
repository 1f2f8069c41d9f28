package app.guide

import android.util.Log
import backup.BackupLinks
import data.BackupLinksMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads channels and backup links for the guide and updates the UI state.
 */
class GuideChannelLoader(private val viewModel: GuideViewModel) {

    suspend fun loadChannels(time: Long) {
        viewModel.channelRepository.loadAll(time)
    }

    suspend fun loadBackupLinks() {
        // With backup links off, lastEpgTime is reset to -1 so the next read after re-enabling
        // always counts as changed; state is cleared only when channels are shown.
        if (viewModel.uiState.value.settings.backupLinksMode() == BackupLinksMode.OFF) {
            viewModel.lastEpgTime = -1L
            if (viewModel.uiState.value.backupLinks.channels.isNotEmpty()) {
                viewModel._uiState.update { it.copy(backupLinks = BackupLinks.EMPTY, activeBackupLink = null) }
            }
            return
        }

        val now = System.currentTimeMillis()
        // The start time is taken before the IO read, so the logged duration covers the read.
        val links = withContext(Dispatchers.IO) {
            viewModel.epgRepository.readBackupLinks()
        }

        // Same reset as the OFF branch, but activeBackupLink is kept.
        if (links == null) {
            viewModel.lastEpgTime = -1L
            if (viewModel.uiState.value.backupLinks.channels.isNotEmpty()) {
                viewModel._uiState.update { it.copy(backupLinks = BackupLinks.EMPTY) }
            }
            return
        }

        // Only update when the EPG time of the read links changed.
        val epgTime = links.connectionInfo.epgTime
        if (epgTime != viewModel.lastEpgTime) {
            viewModel.lastEpgTime = epgTime
            viewModel._uiState.update { it.copy(backupLinks = links.backupLinks) }

            Log.i("GuideViewModel", "Backup links: ${links.backupLinks.channels.size} channels read in ${System.currentTimeMillis() - now} ms")
        }
    }
}

suspend fun dispatchFling(holder: q2.h_2, velocity: Long) {
    holder.h.b(velocity)
}
