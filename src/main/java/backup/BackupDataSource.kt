/*
 * Reads and writes the app's shared preferences, watch progress and catalogue source keys for
 * backups, and loads backup files for inspection. Preferences cross the boundary as Payload
 * values: toPrefValue converts stored values on the way out and putPreference writes them back.
 * Only string, int, long, float, boolean and string-set entries survive a round trip. Source keys
 * leave only as truncated SHA-256 hashes.
 */
package backup

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.first
import app.sources.StreamResolver
import tech.jalnerex.tv.data.progress.WatchDatabase
import java.io.File
import java.security.MessageDigest

/**
 * The shared Android storage a backup touches: portal fingerprints, preference files, and what has
 * been watched.
 */
internal class BackupDataSource(context: Context) {

    /**
     * Application context; BackupWriter also uses it to find the output directory.
     */
    val appContext: Context = context.applicationContext

    /** Hashed source keys for every playlist part of the catalogue. Never the raw values. */
    fun collectCatalogueKeys(): Set<String> = StreamResolver
        .listAvailableKinds()
        .mapNotNull { kind -> StreamResolver.getSourceKey(kind) }
        .distinct()
        .map(::sha256Hex)
        .toSet()

    fun readPreferences(section: String): Map<String, Payload> {
        @Suppress("UNCHECKED_CAST")
        val raw = appContext.getSharedPreferences(section, Context.MODE_PRIVATE).all as Map<String, Any?>
        // Keys in BackupInspector.pinKeys are dropped only from the parental section. Unsupported
        // value types are skipped, and sorting by key gives toMap a stable order.
        return raw
            .filterNot { section == "parental" && it.key in BackupInspector.pinKeys }
            .mapNotNull { (key, value) -> value.toPrefValue()?.let { key to it } }
            .sortedBy { it.first }
            .toMap()
    }

    /**
     * Takes only the first emission of observeAll. A failure is passed to rethrowIfCancelled and
     * otherwise yields an empty list.
     */
    suspend fun loadProgress(): List<BackupProgressRow> = runCatching {
        WatchDatabase.getInstance(appContext).progressDao().observeAll().first().map { entity ->
            BackupProgressRow(
                /* id = */ entity.entityId,
                /* positionMs = */ entity.positionMs,
                /* durationMs = */ entity.durationMs,
                /* title = */ entity.title,
                /* kind = */ entity.kind,
                /* updatedAtUtc = */ entity.updatedAtUtc,
                /* seriesId = */ entity.seriesId,
            )
        }
    }.onFailure { rethrowIfCancelled(it) }.getOrDefault(emptyList())

    /** The backup in [file], inspected; a file that cannot be read is reported unreadable. */
    fun readBackupFile(file: File): FileResult = runCatching { file.readText(Charsets.UTF_8) }
        .fold({ BackupInspector.inspect(it) }, { Unreadable(it.message ?: "unreadable") })

    @Suppress("UNCHECKED_CAST")
    fun writePreferences(write: StoreWrite) {
        val prefs = appContext.getSharedPreferences(write.prefsName, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Replace mode keeps the current values of the preserve fields, clears the file, then
        // restores them. Incoming values are applied afterwards, so they win over a preserved
        // field with the same key.
        if (write.replace) {
            val kept = (write.preserve as Set<String>)
                .mapNotNull { field -> prefs.all[field]?.let { field to it } }
            editor.clear()
            kept.forEach { (field, value) -> value.toPrefValue()?.let { editor.putPreference(field, it) } }
        }
        (write.values as Map<String, Payload>).forEach { (key, value) -> editor.putPreference(key, value) }
        // commit writes synchronously and reports failure, which is turned into an exception here.
        if (!editor.commit()) error("could not write ${write.prefsName}")
    }

    private fun SharedPreferences.Editor.putPreference(key: String, value: Payload) {
        when (value) {
            is Str -> putString(key, value.value)
            is IntValue -> putInt(key, value.value)
            is LongValue -> putLong(key, value.value)
            is FloatValue -> putFloat(key, value.value)
            is Bool -> putBoolean(key, value.value)
            is StrSet -> @Suppress("UNCHECKED_CAST") putStringSet(key, (value.value as List<String>).toSet())
        }
    }

    /** First 16 hex digits of the SHA-256 of [input]. */
    private fun sha256Hex(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
        // Each byte becomes two hex digits, so the 16 characters cover the first 8 of the 32
        // digest bytes.
        return digest.joinToString(separator = "") { byte -> "%02x".format(byte) }.take(16)
    }

    /**
     * A set keeps only its String members, sorted; any other type maps to null so callers drop it.
     */
    private fun Any?.toPrefValue(): Payload? = when (this) {
        is String -> Str(this)
        is Int -> IntValue(this)
        is Long -> LongValue(this)
        is Float -> FloatValue(this)
        is Boolean -> Bool(this)
        is Set<*> -> StrSet(filterIsInstance<String>().sorted())
        else -> null
    }
}
