/*
 * Keeps the guide's backup-link state in step with the repository, using viewModel.lastEpgTime as
 * a marker of the last links pushed into the UI state. loadBackupLinks returns early when the
 * effective backup link setting is BackupOff.INSTANCE or when no links are loaded. Both of those
 * paths reset lastEpgTime to -1 and replace the state's links with BackupLinks.EMPTY, but only if
 * the current state reports linked channels. Otherwise the loaded links are copied into the UI
 * state once per distinct epgTime. loadChannels forwards the time to the repository.
 */
package app.guide

import android.util.Log
import app.backup.BackupLinks
import app.catalogue.BackupOff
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
        if (viewModel.uiState.value.settings.effectiveBackupLink() == BackupOff.INSTANCE) {
            // Resetting to -1 lets the next non-null links with any other epgTime pass the change
            // check below, so they are written again.
            viewModel.lastEpgTime = -1L
            // Skips the update when linkedChannels is already 0, so a state that is already empty
            // is not copied again.
            if (viewModel.uiState.value.backupLinks.linkedChannels != 0) {
                viewModel._uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null,
                        BackupLinks.EMPTY, null,
                        -1, -1, 67108863,
                    )
                }
            }
            return
        }

        val now = System.currentTimeMillis()
        // The read runs on Dispatchers.IO, and the time elapsed since now is logged below.
        val links = withContext(Dispatchers.IO) {
            viewModel.channelRepository.data.value.backupLinks
        }

        // Same reset as the OFF branch, but the backup hop (backupHop) is kept.
        if (links == null) {
            viewModel.lastEpgTime = -1L
            if (viewModel.uiState.value.backupLinks.linkedChannels != 0) {
                viewModel._uiState.update {
                    GuideUiState.copy(
                        it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                        false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                        0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                        null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                        0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null,
                        BackupLinks.EMPTY, null,
                        -1, -1, 201326591,
                    )
                }
            }
            return
        }

        // Only update when the EPG time of the read links changed.
        val epgTime = links.epgTime
        // Example: with lastEpgTime 1000 and links.epgTime 1000, nothing is written or logged; an
        // epgTime of 2000 stores 2000 and copies the links into the UI state.
        if (epgTime != viewModel.lastEpgTime) {
            viewModel.lastEpgTime = epgTime
            viewModel._uiState.update {
                GuideUiState.copy(
                    it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                    0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, links,
                    null,
                    -1, -1, 201326591,
                )
            }

            // Logged only when the links were written; the duration covers both the IO read and
            // the state update.
            Log.i("GuideViewModel", "Backup links: ${links.linkedChannels} channels read in ${System.currentTimeMillis() - now} ms")
        }
    }
}
