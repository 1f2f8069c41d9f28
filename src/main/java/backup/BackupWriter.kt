/*
 * Builds a BackupFile snapshot from BackupDataSource, encodes it as JSON, and moves it into place
 * through a temporary file, keeping the prior backup under PREVIOUS_NAME. Any failure is handed to
 * rethrowIfCancelled, logged, and returned as FailedResult.
 */
package backup

import android.util.Log
import java.io.File

/**
 * Gathers everything worth carrying over and writes it as a single file.
 *
 * Failures other than cancellation come back inside [BackupOutcome] instead of as exceptions.
 */
internal class BackupWriter(
    private val store: BackupDataSource,
    private val createdAt: Long,
) {

    suspend fun write(): BackupOutcome = runCatching {
        val backup = BackupFile(
            /* createdAtUtc = */ createdAt,
            /* appVersionName = */ "0.21.0",
            /* appVersionCode = */ 38,
            /* progressSchema = */ 3,
            /* portalHashes = */ store.collectCatalogueKeys().toList().sorted(),
            /* prefs = */ BackupInspector.sectionKeys
                .associateWith { store.readPreferences(it) }
                .filterValues { it.isNotEmpty() },
            /* progress = */ store.loadProgress(),
        )
        val json = BackupInspector.backupFormat.encodeToString(BackupFile.Companion.serializer(), backup)

        // Uses the external app files directory when available, otherwise internal storage.
        val dir = store.appContext.getExternalFilesDir(null)
            ?: store.appContext.filesDir
        if (!dir.exists()) dir.mkdirs()

        val finalFile = File(dir, FILE_NAME)
        val tempFile = File(dir, "$FILE_NAME.tmp")
        // The full JSON goes to the temp file first so a failed write never truncates the existing
        // backup.
        tempFile.outputStream().use { it.write(json.toByteArray(Charsets.UTF_8)) }

        if (finalFile.exists()) {
            val previous = File(dir, PREVIOUS_NAME)
            // The old previous copy is removed so the rename has a free target.
            previous.delete()
            finalFile.renameTo(previous)
        }
        // On failure the temp file is removed, and the thrown error becomes a FailedResult below.
        if (!tempFile.renameTo(finalFile)) {
            tempFile.delete()
            error("could not replace ${finalFile.name}")
        }

        // The catalogue keys are collected again here for the summary rather than reused from the
        // snapshot.
        val inspection = BackupInspector.summarize(backup, store.collectCatalogueKeys())
        Written(inspection, finalFile.absolutePath)
    }.getOrElse { error ->
        rethrowIfCancelled(error)
        Log.w("BackupRepository", "Backup failed", error)
        FailedResult(error.message ?: "could not write the file")
    }

    companion object {
        const val FILE_NAME = "streamhub-backup.json"
        const val PREVIOUS_NAME = "streamhub-backup.previous.json"
    }
}
