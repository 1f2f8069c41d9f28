package app.media

import android.content.Context
import android.util.Log
import app.catalogue.CachedCatalogue
import app.catalogue.CachedEpg
import app.catalogue.CachedSeries
import app.catalogue.CachedVod
import app.media3.Movie
import app.media3.MovieCategory
import app.media3.Series
import app.media3.SeriesCategory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * The catalogue disk cache: gzip JSON snapshots of the guide window, the channel catalogue, the
 * shows and the movies, one file each, for the portal they were fetched from. The guide window is
 * written by EpgCacheWriter.
 */
class CatalogueCache(context: Context) {
    @JvmField val directory: File = File(context.applicationContext.cacheDir, "catalogue")

    @JvmField val json: Json = Json { ignoreUnknownKeys = true }

    fun readEpg(portalKey: String): CachedEpg? =
        read("epg", CachedEpg.Companion.serializer().typed<CachedEpg>())?.takeIf { it.portalKey == portalKey }

    fun readCatalogue(portalKey: String): CachedCatalogue? =
        read("catalogue", CachedCatalogue.Companion.serializer().typed<CachedCatalogue>())?.takeIf { it.portalKey == portalKey }

    fun writeCatalogue(snapshot: CachedCatalogue) =
        write("catalogue", CachedCatalogue.Companion.serializer().typed(), snapshot)

    fun readSeries(portalKey: String): CachedSeries? =
        read("series", CachedSeries.Companion.serializer().typed<CachedSeries>())?.takeIf { it.portalKey == portalKey }

    // The cache timestamp is the write time, not the time the lists were fetched.
    fun writeSeries(portalKey: String, categories: List<SeriesCategory>, series: List<Series>) =
        write("series", CachedSeries.Companion.serializer().typed(), CachedSeries(portalKey, System.currentTimeMillis(), categories, series))

    fun readVod(portalKey: String): CachedVod? =
        read("vod", CachedVod.Companion.serializer().typed<CachedVod>())?.takeIf { it.portalKey == portalKey }

    fun writeVod(portalKey: String, categories: List<MovieCategory>, movies: List<Movie>) =
        write("vod", CachedVod.Companion.serializer().typed(), CachedVod(portalKey, System.currentTimeMillis(), categories, movies))

    /** A missing file gives null; an unreadable one is deleted so later loads do not keep failing on it. */
    @OptIn(ExperimentalSerializationApi::class)
    private fun <T> read(name: String, serializer: KSerializer<T>): T? {
        val file = File(directory, "$name.2.json.gz")
        if (!file.exists()) return null
        return runCatching {
            GZIPInputStream(BufferedInputStream(FileInputStream(file), 8192)).use { json.decodeFromStream(serializer, it) }
        }.onFailure {
            Log.w(TAG, "Deleting unreadable cache $name", it)
            file.delete()
        }.getOrNull()
    }

    /**
     * Writes a temp file and moves it over the cache file, so a failed write leaves the previous
     * file in place. Failures are only logged.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private fun <T> write(name: String, serializer: KSerializer<T>, value: T) {
        runCatching {
            directory.mkdirs()
            val target = File(directory, "$name.2.json.gz")
            val temp = File(directory, "$name.tmp")
            // Closing writes the gzip trailer, so it happens before the rename.
            GZIPOutputStream(BufferedOutputStream(FileOutputStream(temp), 8192)).use { json.encodeToStream(serializer, value, it) }
            // File.renameTo may refuse to replace an existing file, so the old one is deleted and
            // the rename tried once more.
            if (!temp.renameTo(target)) {
                target.delete()
                if (!temp.renameTo(target)) throw IllegalStateException("rename failed")
            }
        }.onFailure { Log.w(TAG, "Could not write cache $name", it) }
    }

    private companion object {
        const val TAG = "CatalogueDiskCache"

        @Suppress("UNCHECKED_CAST")
        fun <T> KSerializer<*>.typed(): KSerializer<T> = this as KSerializer<T>
    }
}
