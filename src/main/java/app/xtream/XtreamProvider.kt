package app.xtream

import app.catalogue.ProgrammeWindowFilter
import app.database.LambdaDispatcher
import app.database.ValueMapper
import app.media3.Channel
import app.media3.ChannelGroup
import app.media3.ChannelGroupKind
import app.media3.Episode
import app.media3.Movie
import app.media3.MovieCategory
import app.media3.MovieDetail
import app.media3.Season
import app.media3.Series
import app.media3.SeriesCategory
import app.media3.SeriesDetail
import app.sources.ProgramSource
import app.xmltv.XMLTVParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Channels, categories and EPG from an Xtream portal. */
class XtreamProvider(
    @JvmField val client: XtreamClient,
    /** Container extension for live streams (e.g. "ts"), used to build playable URLs. */
    @JvmField val extension: String,
) : ProgramSource {
    override fun getName(): String = "Xtream portal"

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** EPG channel ids seen during the last channel fetch, used to filter EPG rows. */
    @Volatile
    private var cachedNames: Set<String> = emptySet()

    override suspend fun getCategories(): List<ChannelGroup> = withContext(
        Dispatchers.IO, PortalCatalogFetch(client, null, 0) as suspend CoroutineScope.() -> List<XtreamCategory>
    )
        .filter { it.categoryId.isNotBlank() }
        .map { ChannelGroup(it.categoryId, it.categoryName.trim().ifEmpty { "Group ${it.categoryId}" }, ChannelGroupKind.Category) }

    override suspend fun getChannels(): List<Channel> = withContext(Dispatchers.IO) {
        val list = withContext(Dispatchers.IO, PortalCatalogFetch(client, null, 1) as suspend CoroutineScope.() -> List<XtreamStream>)
        list.asSequence()
            .filter(ValueMapper(4) as (XtreamStream) -> Boolean)
            .map(LambdaDispatcher(4, this@XtreamProvider) as (XtreamStream) -> Channel)
            .toList()
            .also { cachedNames = it.mapNotNullTo(HashSet()) { c -> c.epgChannelId } }
    }

    override suspend fun loadPrograms(filter: ProgrammeWindowFilter): Any? {
        withContext(Dispatchers.IO) {
            val stream = withContext(Dispatchers.IO, PortalLoginEpgTask(client, null, 1) as suspend CoroutineScope.() -> InputStream)
            // use closes the listing stream once parsing ends, including when the parser throws.
            stream.use { input ->
                XMLTVParser.parse(input, cachedNames, Long.MIN_VALUE, Long.MAX_VALUE, null, null) { filter.invoke(it) }
            }
        }
        return Unit
    }

    /** Subscription status & allowed output formats. */
    suspend fun getAccountInfo(): PortalAccount {
        val auth = withContext(Dispatchers.IO, PortalLoginEpgTask(client, null, 0) as suspend CoroutineScope.() -> XtreamUserInfo)
        val formats = auth.allowedOutputFormats
        val statusRaw = auth.status.trim()
        val expDate = auth.expDate.trim()
        val now = System.currentTimeMillis()
        // A blank status is not treated as inactive; any other text that is not "Active", in any
        // case, is.
        val inactive = statusRaw.isNotBlank() && !statusRaw.equals("Active", ignoreCase = true)
        // expDate is read as epoch seconds and scaled to milliseconds (1000 becomes 1,000,000). It
        // counts only when positive and not in the future, so non-numeric, zero and future values
        // give null.
        val expiredAtMs = expDate.toLongOrNull()?.takeIf { it > 0 }?.times(1000)?.takeIf { it <= now }
        val warning = if (expiredAtMs == null) {
            // Not expired: an inactive status is shown as it stands, otherwise there is no
            // warning.
            if (inactive) statusRaw else null
        } else {
            // Integer division rounds down, so 23 hours gives "today" and 47 hours gives "1 day
            // ago".
            val daysAgo = (now - expiredAtMs) / 86_400_000L
            val whenPart = when (daysAgo) {
                0L -> "today"
                1L -> "1 day ago"
                else -> "$daysAgo days ago"
            }
            val label = if (inactive) statusRaw else "Expired"
            // A status that itself reads "expired" merges with the date as "Expired 3 days ago";
            // another status such as "Disabled" gives "Disabled, ended 3 days ago".
            if (label.equals("Expired", ignoreCase = true)) "Expired $whenPart" else "$label, ended $whenPart"
        }
        return PortalAccount(formats, warning)
    }

// ---------- VOD: films ----------

    suspend fun getMovieCategories(): List<MovieCategory> = withContext(
        Dispatchers.IO, PortalCatalogFetch(client, null, 4) as suspend CoroutineScope.() -> List<XtreamCategory>
    )
        .filter { it.categoryId.isNotBlank() }
        .map { c ->
            MovieCategory(c.categoryId, c.categoryName.trim().ifEmpty { "Category ${c.categoryId}" })
        }

    suspend fun getMovies(): List<Movie> = withContext(Dispatchers.IO) {
        val list = withContext(Dispatchers.IO, PortalCatalogFetch(client, null, 5) as suspend CoroutineScope.() -> List<XtreamVodStream>)
        list.asSequence()
            .filter(ValueMapper(5) as (XtreamVodStream) -> Boolean)
            .map(ValueMapper(6) as (XtreamVodStream) -> Movie)
            .toList()
    }

    suspend fun getMovieDetails(vodId: String): MovieDetail? {
        val info = withContext(
            Dispatchers.IO, InfoFetchContinuation(client, vodId, null, 1) as suspend CoroutineScope.() -> XtreamVodInfoResponse?
        )?.info ?: return null
        return MovieDetail(
            /* plot = */ firstNonBlank(info.plot, info.description),
            /* cast = */ firstNonBlank(info.cast, info.actors),
            /* director = */ firstNonBlank(info.director),
            /* genre = */ firstNonBlank(info.genre),
            /* releaseDate = */ firstNonBlank(info.releaseDate),
            /* runtimeSeconds = */ info.durationSecs.toIntOrNull() ?: 0,
            /* backdropUrl = */ firstNonBlank(info.backdropPath),
            /* posterUrl = */ firstNonBlank(info.movieImage, info.coverBig),
            /* rating = */ info.rating.toFloatOrNull() ?: 0f,
        )
    }

// ---------- VOD: series ----------

    suspend fun getSeriesCategories(): List<SeriesCategory> = withContext(
        Dispatchers.IO, PortalCatalogFetch(client, null, 2) as suspend CoroutineScope.() -> List<XtreamCategory>
    )
        .filter { it.categoryId.isNotBlank() }
        .map { c ->
            SeriesCategory(c.categoryId, c.categoryName.trim().ifEmpty { "Category ${c.categoryId}" })
        }

    suspend fun getSeries(): List<Series> = withContext(Dispatchers.IO) {
        val list = withContext(Dispatchers.IO, PortalCatalogFetch(client, null, 3) as suspend CoroutineScope.() -> List<XtreamSeries>)
        list.asSequence()
            .filter(ValueMapper(7) as (XtreamSeries) -> Boolean)
            .map(ValueMapper(8) as (XtreamSeries) -> Series)
            .toList()
    }

    suspend fun getSeriesDetails(seriesId: String): SeriesDetail? {
        val data = withContext(
            Dispatchers.IO, InfoFetchContinuation(client, seriesId, null, 0) as suspend CoroutineScope.() -> XtreamSeriesInfoResponse?
        ) ?: return null
        val meta = data.info
        val seasons = (data.episodes as Map<String, List<XtreamEpisode>>).mapNotNull { (seasonKey, eps) ->
            val episodes = eps
                .filter { it.id.isNotBlank() }
                .map { ep ->
                    val number = ep.episodeNum.toIntOrNull() ?: 0
                    Episode(
                        /* id = */ ep.id,
                        /* seasonNumber = */ ep.season.toIntOrNull() ?: seasonKey.toIntOrNull() ?: 0,
                        /* number = */ number,
                        /* title = */ run {
                            val raw = ep.title.trim()
                            // Portal titles often read "Series - S01E02 - Episode name".
                            val cleaned = seasonEpisodePattern.find(raw)
                                ?.let { raw.substring(it.range.last + 1).trim().takeIf { name -> name.isNotEmpty() } }
                            cleaned ?: raw.ifEmpty { "Episode ${ep.episodeNum}" }
                        },
                        /* containerExtension = */ ep.containerExtension.trim(),
                        /* plot = */ ep.info.plot.trim().takeIf { it.isNotBlank() },
                        /* stillUrl = */ ep.info.movieImage.trim().takeIf { it.isNotBlank() },
                        /* durationSeconds = */ ep.info.durationSecs.toIntOrNull() ?: 0,
                        /* airDate = */ ep.info.airDate.trim().takeIf { it.isNotBlank() },
                        /* directSource = */ ep.directSource.trim().takeIf { it.isNotBlank() },
                    )
                }
                .sortedWith(
                    compareBy(Episode::seasonNumber, Episode::number)
                )
            // Seasons whose episodes all lack an id are dropped.
            if (episodes.isEmpty()) {
                null
            } else {
                // Without a numeric key the season number comes from the first episode.
                Season(
                    /* number = */ seasonKey.toIntOrNull() ?: episodes.first().seasonNumber,
                    /* episodes = */ episodes,
                )
            }
        }.sortedWith(compareBy(Season::number))
        // Metadata alone or seasons alone is enough to return a detail.
        if (meta == null && seasons.isEmpty()) return null
        return SeriesDetail(
            /* plot = */ firstNonBlank(meta?.plot),
            /* cast = */ firstNonBlank(meta?.cast),
            /* director = */ firstNonBlank(meta?.director),
            /* genre = */ firstNonBlank(meta?.genre),
            /* releaseDate = */ firstNonBlank(meta?.releaseDate, meta?.releaseDateText),
            /* backdropUrl = */ firstNonBlank(meta?.backdropPath),
            /* posterUrl = */ firstNonBlank(meta?.cover),
            /* rating = */ meta?.rating5Based?.toFloatOrNull() ?: 0f,
            /* seasons = */ seasons,
        )
    }

    companion object {
        /**
         * Returns the first argument that is neither null nor blank, trimmed; null when every
         * argument is null or blank.
         */
        private fun firstNonBlank(vararg values: String?): String? =
            values.firstOrNull { !it.isNullOrBlank() }?.trim()

        /** Matches the " - S01E02 - " fragment found in many Xtream episode titles. */
        private val seasonEpisodePattern = Regex("\\s-\\s[Ss]\\d{1,3}[Ee]\\d{1,4}\\s-\\s")
    }

}
