package playlist

import app.catalogue.ProgrammeWindowFilter
import app.media3.Channel
import app.sources.ProgramSource
import c2.m_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import y9.r
import y9.s_2
import java.io.BufferedInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

class M3uPlaylistLoader(
    private val url: String,
    private val name: String?
) : ProgramSource {

    private var result: PlaylistResult? = null
    override val typeName = "M3U playlist"
    @Volatile private var cachedKeys: Set<String> = emptySet()

    // 20 s, 2 min and 15 min timeouts.
    private val httpClient: s_2 = s_2(r().apply {
        b(20L)
        c(2L, TimeUnit.MINUTES)
        a(15L, TimeUnit.MINUTES)
        f_2 = true
    })

    /**
     * Opens [url] and returns its body as a stream, unwrapping gzip content
     * when the first two bytes carry the gzip magic.
     *
     * On success the response stays open; closing the returned stream
     * releases it.
     */
    private fun openStream(url: String): FilterInputStream {
        val response = httpClient.a(m_2().apply { q(url) }.f()).f()
        // Each early exit closes the response itself, since the caller gets no stream to release
        // it.
        if (!response.d()) {
            response.close()
            throw IOException("HTTP ${response.k} from $url")
        }
        val body = response.n ?: run {
            response.close()
            throw IOException("Empty body from $url")
        }
        try {
            // Peek at the two gzip magic bytes without consuming them.
            val buffered = BufferedInputStream(body.U().h0(), 32768)
            // mark(2) lets reset() rewind after the two peeked bytes, so the gzip reader or the
            // caller still starts at the first byte. A body shorter than two bytes reads -1 and is
            // returned as plain.
            buffered.mark(2)
            val b0 = buffered.read()
            val b1 = buffered.read()
            buffered.reset()
            return if (b0 == 0x1F && b1 == 0x8B) GZIPInputStream(buffered, 32768) else buffered
        } catch (e: Throwable) {
            response.close()
            throw e
        }
    }

    override suspend fun getCategories(): List<Category> = withContext(Dispatchers.IO) {
        val s = openStream(url)
        s.use { stream ->
            val r = parseM3u(stream.bufferedReader())
            result = r
            r.categories
        }
    }

    override suspend fun loadPrograms(filter: ProgrammeWindowFilter) {
        if (name.isNullOrBlank()) return
        withContext(Dispatchers.IO) {
            val start = filter.startMs
            val end = filter.endMs
            val s = openStream(url)
            s.use { stream ->
                val r = parseM3u(
                    reader = stream.bufferedReader(),
                    filterStartMs = start,
                    filterEndMs = end,
                    targetChannelId = name
                )
                // An empty filtered parse leaves the previous result in place.
                if (r.channels.isNotEmpty()) {
                    result = r
                }
            }
        }
    }

    override suspend fun getChannels(): List<Channel> {
        val parsed = withContext(Dispatchers.IO) {
            val s = openStream(url)
            val r = s.use { stream -> parseM3u(stream.bufferedReader()) }
            result = r
            r
        }
        // Channels without an EPG id are skipped, and duplicate ids collapse into one key.
        cachedKeys = parsed.channels.mapNotNullTo(HashSet()) { it.epgChannelId }
        return parsed.channels
    }

}
