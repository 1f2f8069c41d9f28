package backup

import android.content.Context
import android.util.Log
import app.sync.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.jalnerex.tv.data.progress.WatchDatabase
import watchprogress.WatchProgressEntity
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

/**
 * The settings screen's backup: writes the file, reads its status for the backup card, and
 * restores it onto this television.
 */
class BackupRepository(context: Context) {

    private val source = BackupDataSource(context)

    suspend fun write(atUtc: Long): BackupOutcome = BackupWriter(source, atUtc).write()

    /** What the backup card shows: no file, a summary of the file, or why it cannot be used. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readStatus(): BackupStatus =
        // The body is app.sync.DispatchLambda case 4.
        withContext(Dispatchers.IO, DispatchLambda(source, null, 4) as suspend CoroutineScope.() -> BackupStatus)

    /**
     * Replaces the stores the backup holds and upserts its watch progress. The PIN of this
     * television is kept; favourites and locks of a backup from a different playlist are left
     * alone.
     */
    suspend fun restore(): BackupResult = runCatching {
        val file = backupFile()
        if (!file.exists()) return NoFile(file.absolutePath)
        val backup = when (val result = source.readBackupFile(file)) {
            is Ok -> result.file
            is TooNew -> return TooNewRestore(result.writtenBy, result.schema)
            is Unreadable -> return UnreadableRestore(result.reason)
            else -> throw NoWhenBranchMatchedException()
        }
        val currentHashes = source.collectCatalogueKeys()
        val plan = planRestore(backup, BackupInspector.isCompatible(backup, currentHashes))
        if (plan.stores.isEmpty() && plan.progress.isEmpty()) return NothingApplied(plan.notes)

        plan.stores.forEach { source.writePreferences(it as StoreWrite) }
        val dao = WatchDatabase.getInstance(source.appContext).progressDao()
        plan.progress.forEach {
            val row = it as BackupProgressRow
            dao.upsert(WatchProgressEntity(row.id, row.positionMs, row.durationMs, row.title, row.kind, row.updatedAtUtc, row.seriesId))
        }
        Restored(BackupInspector.summarize(backup, currentHashes), plan.notes)
    }.getOrElse { error ->
        rethrowIfCancelled(error)
        Log.w("BackupRepository", "Restore failed", error)
        Failed(error.message ?: "could not restore the file")
    }

    /** One replacing StoreWrite per known section the file holds, and the progress rows. */
    private fun planRestore(backup: BackupFile, fromThisPortal: Boolean): RestorePlan {
        val stores = ArrayList<StoreWrite>()
        val notes = ArrayList<String>()
        @Suppress("UNCHECKED_CAST")
        val prefs = backup.prefs as Map<String, Map<String, Payload>>
        for (section in BackupInspector.sectionKeys) {
            var values = prefs[section]?.takeIf { it.isNotEmpty() } ?: continue
            var preserve = emptySet<String>()
            if (section == "parental") {
                // The PIN is never in a backup, so the one on this television stays.
                preserve = BackupInspector.pinKeys
                if (!fromThisPortal) {
                    // Category ids belong to the playlist they came from.
                    preserve = preserve + BackupInspector.lockedCategoryKeys
                    values = values - BackupInspector.lockedCategoryKeys
                    notes += "locks are from a different playlist"
                }
            } else if (section == "twomax.guide" && !fromThisPortal) {
                notes += "favourites are from a different playlist"
                continue
            }
            stores += StoreWrite(section, true, preserve, values)
        }
        // Rows follow the watch_progress schema the file names; this build's database is at 3.
        val progress = if (backup.progressSchema == 3) {
            backup.progress
        } else {
            if (backup.progress.isNotEmpty()) notes += "watch progress is from another version"
            emptyList<BackupProgressRow>()
        }
        return RestorePlan(stores, progress, notes)
    }

    private fun backupFile(): File {
        val context = source.appContext
        // getExternalFilesDir returns null when external storage is unavailable.
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        if (!dir.exists()) dir.mkdirs()
        return File(dir, BackupWriter.FILE_NAME)
    }
}

/** Lets cancellation through a runCatching; any other failure is the caller's to report. */
internal fun rethrowIfCancelled(error: Throwable) {
    if (error is CancellationException) throw error
}
