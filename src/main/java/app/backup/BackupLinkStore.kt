package app.backup

import android.util.Log
import app.catalogue.PlaylistKind
import backup.AlternateLink
import backup.BackupLink
import backup.SiblingLink
import java.io.File

/**
 * The backup-link index on disk: the header line and one line per channel,
 * `<channelId>\tS:<url>…\tA:<KIND>:<url>`, as BackupLinkBuilder writes them.
 */
class BackupLinkStore(@JvmField val directory: File) {
    @JvmField val backing: File = File(directory, "links.txt")

    /**
     * Writes a temp file and moves it over the index, so a failed write leaves the previous index
     * in place. Failures are only logged.
     */
    fun write(lines: List<String>) {
        runCatching {
            directory.mkdirs()
            val tmp = File(directory, "links.tmp")
            tmp.bufferedWriter(Charsets.UTF_8).use { w ->
                lines.forEach { w.write(it); w.write("\n") }
            }
            if (!tmp.renameTo(backing)) {
                backing.delete()
                if (!tmp.renameTo(backing)) throw IllegalStateException("rename failed")
            }
        }.onFailure { Log.w(TAG, "Could not write the backup-link index", it) }
    }

    /** The links of each channel; empty when there is no index. Unknown fields are skipped. */
    fun load(): Map<String, List<BackupLink>> {
        if (!backing.exists()) return emptyMap()
        val links = HashMap<String, List<BackupLink>>()
        backing.forEachLine(Charsets.UTF_8) { line ->
            if (line.isBlank() || line.startsWith("#")) return@forEachLine
            val fields = line.split('\t')
            val parsed = fields.drop(1).mapNotNull { field ->
                when {
                    field.startsWith("S:") -> SiblingLink(field.substring(2))
                    field.startsWith("A:") -> {
                        val kind = field.substring(2).substringBefore(':')
                        val url = field.substring(2).substringAfter(':', "")
                        PlaylistKind.entries.firstOrNull { it.name == kind }
                            ?.takeIf { url.isNotEmpty() }
                            ?.let { AlternateLink(url, it) }
                    }
                    else -> null
                }
            }
            if (parsed.isNotEmpty()) links[fields[0]] = parsed
        }
        return links
    }

    private companion object {
        const val TAG = "BackupLinkStore"
    }
}
