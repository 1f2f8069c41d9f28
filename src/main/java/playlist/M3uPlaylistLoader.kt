package playlist

import app.catalogue.ProgrammeWindowFilter
import app.sources.ProgramSource
import app.sync.DispatchLambda
import app.xmltv.XMLTVParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.FilterInputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream

class M3uPlaylistLoader(
    @JvmField val url: String,
    /** XMLTV guide URL of the playlist; null when it has none. */
    private val epgUrl: String?
) : ProgramSource {

    /** The parsed playlist; later loads return it without reopening [url]. */
    @JvmField @Volatile var result: M3uPlaylist? = null
    /** tvg-ids of the loaded channels: the guide ids wanted from the XMLTV guide. */
    @JvmField @Volatile var cachedKeys: Set<String> = emptySet()

    // 20 s, 2 min and 15 min timeouts.
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20L, TimeUnit.SECONDS)
        .readTimeout(2L, TimeUnit.MINUTES)
        .callTimeout(15L, TimeUnit.MINUTES)
        .retryOnConnectionFailure(true)
        .build()

    override fun getName(): String = "M3U playlist"

    companion object {
        /**
         * Opens [url] and returns its body as a stream, unwrapping gzip content
         * when the first two bytes carry the gzip magic.
         *
         * On success the response stays open; closing the returned stream
         * releases it.
         */
        @JvmStatic
        fun openStream(loader: M3uPlaylistLoader, url: String): FilterInputStream {
            val response = loader.httpClient.newCall(Request.Builder().url(url).build()).execute()
            // Each early exit closes the response itself, since the caller gets no stream to release
            // it.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code} from $url")
            }
            val body = response.body ?: run {
                response.close()
                throw IOException("Empty body from $url")
            }
            try {
                // Peek at the two gzip magic bytes without consuming them.
                val buffered = BufferedInputStream(body.source().inputStream(), 32768)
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
    }

    /**
     * The playlist: the stored [result], else [url] read and grouped by group-title (the body is
     * app.sync.DispatchLambda's M3U case).
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun load(): M3uPlaylist =
        withContext(Dispatchers.IO, DispatchLambda(this, null, 5) as suspend CoroutineScope.() -> M3uPlaylist)

    override suspend fun getCategories(): Any? = load().groups

    override suspend fun getChannels(): Any? {
        val parsed = load()
        // Channels without an EPG id are skipped, and duplicate ids collapse into one key.
        cachedKeys = parsed.channels.mapNotNullTo(HashSet()) { it.epgChannelId }
        return parsed.channels
    }

    /** Reads the XMLTV guide at the guide URL for the tvg-ids of the loaded channels. */
    override suspend fun loadPrograms(filter: ProgrammeWindowFilter): Any? {
        val guide = epgUrl
        if (guide.isNullOrBlank()) return Unit
        return withContext(Dispatchers.IO) {
            // With the time bounds left fully open, only the window filter limits which
            // programmes are kept.
            openStream(this@M3uPlaylistLoader, guide).use { stream ->
                XMLTVParser.parse(stream, cachedKeys, Long.MIN_VALUE, Long.MAX_VALUE, null, null) { filter.invoke(it) }
            }
            Unit
        }
    }
}
