@file:JvmName("PlatformStreams")

package playlist

import app.media3.Channel
import java.io.InputStream
import java.util.Locale

/**
 * Reads an extended M3U playlist (UTF-8) into entries: each `#EXTINF:` line followed by its
 * stream URL line gives one channel with the group-title it is listed under. Other `#` lines are
 * ignored; a URL line without a pending `#EXTINF` is dropped.
 */
fun readLines(input: InputStream): ArrayList<M3uEntry> {
    var pendingInfo: ExtInfo? = null
    var channelCount = 0
    val entries = ArrayList<M3uEntry>()
    input.bufferedReader(Charsets.UTF_8).forEachLine { raw ->
        val line = raw.removePrefix("\ufeff").trim()
        // Empty lines are ignored and leave any pending info in place.
        if (line.isEmpty()) return@forEachLine
        if (!line.startsWith("#EXTINF:", ignoreCase = true)) {
            // A URL line with no preceding EXTINF is dropped. Other '#' lines are skipped without
            // clearing pending info.
            val extInfo = pendingInfo
            if (!line.startsWith("#") && extInfo != null) {
                // Cleared so that each EXTINF yields at most one channel.
                pendingInfo = null
                // Incremented before numbering, so the first channel gets number 1.
                channelCount++
                // 64-bit FNV-1a hash of the stream line
                var hash = -3750763034362895579L
                for (c in line) {
                    hash = (hash xor c.code.toLong()) * 1099511628211L
                }
                // The id depends only on the URL line, so a repeated URL gives the same channelId.
                val channelId = "m3u:" + java.lang.Long.toHexString(hash)
                // A blank title falls back to the running count, for example "Channel 3".
                val channelName = extInfo.title.ifBlank { "Channel $channelCount" }
                // A blank logo or tvg-id is stored as null, the same as a missing one.
                val logo = extInfo.attributes["tvg-logo"]?.takeIf { it.isNotBlank() }
                val tvgId = extInfo.attributes["tvg-id"]?.takeIf { it.isNotBlank() }
                val channel = Channel(channelId, channelCount, channelName, logo, tvgId, emptyList(), line)
                // A missing or blank group-title goes into "Ungrouped".
                val group = extInfo.attributes["group-title"]?.trim()?.takeIf { it.isNotBlank() } ?: "Ungrouped"
                entries.add(M3uEntry(channel, group))
            }
            return@forEachLine
        }
        // A second EXTINF before a URL line replaces the pending one.
        pendingInfo = parseExtInf(line)
    }
    return entries
}

/** `#EXTINF:<duration> key="value" key=value,<Title>` into its title and attributes. */
private fun parseExtInf(line: String): ExtInfo {
    val info = line.substringAfter(':', line)
    // First comma outside of quotes separates the attributes from the title
    var comma = -1
    var quoted = false
    for (i in info.indices) {
        val c = info[i]
        if (c == '"') {
            quoted = !quoted
        } else if (c == ',' && !quoted) {
            comma = i
            break
        }
    }
    // With no unquoted comma, the whole text is attributes and the title is empty.
    val attrs = if (comma >= 0) info.substring(0, comma) else info
    val displayName = if (comma >= 0) info.substring(comma + 1).trim() else ""
    val attributes = HashMap<String, String>(8)
    var pos = 0
    // For `-1 tvg-id="a b" tvg-logo=x.png`, this loop yields tvg-id -> `a b` and tvg-logo -> `x.png`.
    while (pos < attrs.length) {
        val eq = attrs.indexOf('=', pos)
        if (eq < 0) break
        // The key starts after the last space or tab before '='
        val keyStart = attrs.lastIndexOfAny(charArrayOf(' ', '\t'), eq - 1) + 1
        // Locale.ROOT keeps lowercasing independent of the device locale, so "TVG-ID" matches the
        // "tvg-id" lookup.
        val key = attrs.substring(keyStart, eq).trim().lowercase(Locale.ROOT)
        val valueStart = eq + 1
        val value: String
        if (valueStart >= attrs.length || attrs[valueStart] != '"') {
            // An unquoted value runs to the next space or the end, so it cannot contain spaces.
            pos = attrs.indexOf(' ', valueStart)
            if (pos < 0) pos = attrs.length
            value = attrs.substring(valueStart, pos)
        } else {
            // A quoted value ends at the next quote and has no escape for an inner quote.
            val closing = attrs.indexOf('"', eq + 2)
            // An unterminated quote stops parsing but keeps the attributes already read.
            if (closing < 0) break
            value = attrs.substring(eq + 2, closing)
            pos = closing + 1
        }
        // Empty keys are dropped; a repeated key keeps its last value.
        if (key.isNotEmpty()) attributes[key] = value
    }
    return ExtInfo(displayName, attributes)
}
