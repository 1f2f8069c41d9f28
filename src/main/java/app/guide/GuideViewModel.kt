package app.guide

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.activation.NotActivated
import app.backup.BackupLinkStore
import app.backup.BackupLinks
import backup.AlternateLink
import backup.SiblingLink
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.catalogue.GuideData
import app.catalogue.ParentalState
import app.catalogue.SeriesData
import app.catalogue.SettingsStore
import app.catalogue.VodData
import app.elrelor.ToastMessage
import app.epg.ui.EmptyReason
import app.licence.LicenceState
import app.licence.LicenceStore
import app.media.StorageAccess
import app.media3.Channel
import app.media3.ChannelGroup
import app.media3.Movie
import app.media3.MovieCategory
import app.media3.Series
import app.media3.SeriesCategory
import app.search.SearchResults
import app.sources.StreamResolver
import app.voice.VoiceIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provision.ProvisionClient
import provision.ProvisionPayload
import tech.jalnerex.tv.data.progress.WatchDatabase
import ui.catchup.CatchupStatus
import watchprogress.WatchProgressEntity
import watchprogress.WatchProgressQuery

/**
 * Holds the guide screen's state, one immutable [GuideUiState] in [uiState], and folds the
 * app's stores into it. Created by the default ViewModelProvider factory.
 */
class GuideViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField val uiState = MutableStateFlow(
        GuideUiState(
            GuideData(emptySet<String>(), emptySet<String>(), emptySet<String>(), 0), NavSection.Guide,
            BrowseLayout.Sidebar, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
            false, VodData(), 0, 0, false, false, null, null, false, 0, null, null, SeriesData(), 0, 0, null,
            null, false, 0, 0, false, null, emptyList<Any>(), 0, 0, false, emptyList<Any>(), emptyList<Any>(),
            0, 0, false, CatchupStatus.Loading, null, emptyList<Any>(), 0, false, EmptyReason.Loading, null,
            false, 0, null, LicenceState("", null), NotActivated.INSTANCE, false, "", 0, 0, 0,
            SearchResults("", emptyList<Any>(), emptyList<Any>(), false), VoiceIdle.INSTANCE,
            ParentalState(false, emptySet<String>(), false, false), null,
            SettingsStore(application).loadState(), false, OsdRow.Progress, 0, 0, null, false, 0, 0, null, 0,
            emptyMap<Any, Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(),
            emptyList<Any>(), null, null, emptySet<Any>(), BackupLinks(0L, 0, false), null,
        ),
    )

    /** The same flow as [uiState]; callers reach it under this name too. */
    @JvmField val _uiState = uiState
    @JvmField val stateHolder: StateFlow<GuideUiState> = uiState.asStateFlow()

    private val progressStore = StorageAccess(application)

    /** The provisioning server client; website pairing calls its requestCode and poll (provision/DevicePoll.kt). */
    @JvmField val authRepo = ProvisionClient()

    /** The playlist manager website pairing talks to. */
    @JvmField val catalog = Catalog()

    class Catalog {
        /** The manager's base URL: the provision.api.base setting. */
        fun currentUrl(): String = System.getProperty("provision.api.base", "https://api.provider.example")
    }

    /** Stores the device key, licence and playlists of an approved pairing. */
    fun connectPlaylist(payload: ProvisionPayload) {
        LicenceStore(getApplication()).save(payload)
    }

    /** Shows [text] with [icon] as the toast; a new id makes a repeated text show again. */
    @Suppress("UNUSED_PARAMETER")
    fun announce(text: String, icon: ImageVector?, clearModal: Boolean) {
        val toast = ToastMessage(text, icon, IdCounter.nextId.incrementAndGet())
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, toast, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                0x8000.inv(), -1, -1,
            )
        }
    }

    /** Website pairing is over: the pairing screen closes. */
    fun disconnectedNotice() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                -1, 0x20000000.inv(), -1,
            )
        }
    }

    init {
        // Watch progress: the rows of the current catalogue, keyed by id, newest first.
        viewModelScope.launch {
            val key = flowOf(StreamResolver.getSourceKey(uiState.value.settings.playlistKind))
            @Suppress("UNCHECKED_CAST")
            val query = WatchProgressQuery(progressStore, null, 0) as suspend (List<WatchProgressEntity>, String?) -> Map<*, *>
            combine(WatchDatabase.getInstance(application).progressDao().observeAll(), key, query).collect { map ->
                // The map goes into watchProgress, then the continue-watching rows follow it. Only
                // the movie and series indices are recapped; the channel index is kept.
                uiState.update { previous ->
                    val merged = withWatchlist(
                        GuideUiState.copy(
                            previous, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                            false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                            0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                            null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                            0, 0, null, false, 0, 0, null, 0, map, null, null, null, null, null, null, null, null, null, null,
                            -1, -1, 268304383,
                        ),
                        true,
                    )
                    val movieMax = maxOf(0, merged.movies.lastIndex)
                    val seriesMax = maxOf(0, merged.seriesList.lastIndex)
                    val movieIndex = if (merged.movieIndex > movieMax) movieMax else merged.movieIndex
                    val seriesIndex = if (merged.seriesIndex > seriesMax) seriesMax else merged.seriesIndex
                    GuideUiState.copy(
                        merged, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                        false, null, 0, movieIndex, false, false, null, null, false, 0, null, null, null, 0, seriesIndex,
                        null, null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null,
                        0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null,
                        null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null,
                        null, null, null, null,
                        -2097153, -2, 268435455,
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Recomputes the visible "all" lists: the All channels group without the hidden channel
         * ids, the all-movies and all-series lists; each without the items the parental lock
         * blocks (series are checked on their categories alone, as [GuideUiState.getSeriesList]
         * does).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun filterHidden(vm: GuideViewModel, state: GuideUiState): GuideUiState {
            val parental = state.parental
            val hidden = state.data.hiddenChannelIds
            val allChannels = (state.data.channelsByGroup[ChannelGroup.ALL.id] as List<Channel>?).orEmpty()
            val channels = allChannels.filter { it.id !in hidden && !parental.isAnyCategoryLocked(it.categoryIds, it.isAdult) }
            val allMovies = (state.vod.moviesByCategory["__all_movies__"] as List<Movie>?).orEmpty()
            val movies = allMovies.filter { !parental.isAnyCategoryLocked(it.categoryIds, it.isAdult) }
            val allSeries = (state.series.seriesByCategory["__all_series__"] as List<Series>?).orEmpty()
            val shows = allSeries.filter { !parental.isAnyCategoryLocked(it.categoryIds, false) }
            return GuideUiState.copy(
                state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, channels, movies, shows, null, null, null, null,
                null,
                -1, -1, 0x0F8FFFFF,
            )
        }

        /**
         * Selects the channel [channelId] in the visible group [groupId] when that group lists
         * it, else in the All channels group. A channel in neither keeps the current selection.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun selectChannel(state: GuideUiState, channelId: String, groupId: String?): GuideUiState {
            val groups = state.visibleGroups as List<ChannelGroup>
            for (id in listOf(groupId, ChannelGroup.ALL.id)) {
                val groupIndex = groups.indexOfFirst { it.id == id }
                if (id == null || groupIndex < 0) continue
                val channelIndex = (state.getGroupChannels(groups[groupIndex]) as List<Channel>).indexOfFirst { it.id == channelId }
                if (channelIndex < 0) continue
                return GuideUiState.copy(
                state, null, null, null, 0, groupIndex, channelIndex, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                (0x10 or 0x20).inv(), -1, 0x0FFFFFFF,
            )
            }
            return state
        }

        /**
         * Keeps what [prev] had selected, by id, in [next]: the channel group, the movie and
         * series categories, then the channel, movie and series within them. A selection no
         * longer listed keeps its index (the callers clamp it).
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun mergeSelection(vm: GuideViewModel, next: GuideUiState, prev: GuideUiState): GuideUiState {
            val groupId = prev.selectedGroup?.id
            val groupIndex = (next.visibleGroups as List<ChannelGroup>).indexOfFirst { it.id == groupId }
                .takeIf { groupId != null && it >= 0 } ?: next.groupIndex
            val movieCategoryId = prev.selectedMovieCategory?.id
            val movieCategoryIndex = (next.movieCategories as List<MovieCategory>).indexOfFirst { it.id == movieCategoryId }
                .takeIf { movieCategoryId != null && it >= 0 } ?: next.movieCategoryIndex
            val seriesCategoryId = prev.selectedSeriesCategory?.id
            val seriesCategoryIndex = (next.seriesCategories as List<SeriesCategory>).indexOfFirst { it.id == seriesCategoryId }
                .takeIf { seriesCategoryId != null && it >= 0 } ?: next.seriesCategoryIndex
            val withCategories = GuideUiState.copy(
                next, null, null, null, 0, groupIndex, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, movieCategoryIndex, 0, false, false, null, null, false, 0, null, null, null, seriesCategoryIndex, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                (0x10 or 0x100000 or 0x80000000.toInt()).inv(), -1, 0x0FFFFFFF,
            )
            val channelId = prev.selectedChannel?.id
            val channelIndex = (withCategories.selectedGroupChannels as List<Channel>).indexOfFirst { it.id == channelId }
                .takeIf { channelId != null && it >= 0 } ?: withCategories.channelIndex
            val movieId = (prev.movies as List<Movie>).getOrNull(prev.movieIndex)?.id
            val movieIndex = (withCategories.movies as List<Movie>).indexOfFirst { it.id == movieId }
                .takeIf { movieId != null && it >= 0 } ?: withCategories.movieIndex
            val seriesId = prev.selectedSeries?.id
            val seriesIndex = (withCategories.seriesList as List<Series>).indexOfFirst { it.id == seriesId }
                .takeIf { seriesId != null && it >= 0 } ?: withCategories.seriesIndex
            return GuideUiState.copy(
                withCategories, null, null, null, 0, 0, channelIndex, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, movieIndex, false, false, null, null, false, 0, null, null, null, 0, seriesIndex, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                (0x20 or 0x200000).inv(), 1.inv(), 0x0FFFFFFF,
            )
        }
        /**
         * Rebuilds the continue-watching rows from [GuideUiState.watchProgress], newest first:
         * a "movie" row gives the visible movie with its id (after the "movie:" prefix), an
         * "episode" row the visible series with its seriesId, each item once. Rows whose item
         * is not in the visible catalogue (hidden, locked or not loaded) are left out. The
         * callers pass [progressChanged] true when the progress map changed and false when the
         * catalogues or the parental lock did; both rebuild the same way.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
        fun withWatchlist(state: GuideUiState, progressChanged: Boolean): GuideUiState {
            val rows = (state.watchProgress.values as Collection<WatchProgressEntity>).sortedByDescending { it.updatedAtUtc }
            val movies = ArrayList<Movie>()
            val shows = ArrayList<Series>()
            for (row in rows) {
                when (row.kind) {
                    "movie" -> {
                        val id = row.entityId.removePrefix("movie:")
                        val movie = (state.visibleAllMovies as List<Movie>).firstOrNull { it.id == id } ?: continue
                        if (movie !in movies) movies.add(movie)
                    }
                    "episode" -> {
                        val seriesId = row.seriesId ?: continue
                        val show = (state.visibleAllSeries as List<Series>).firstOrNull { it.id == seriesId } ?: continue
                        if (show !in shows) shows.add(show)
                    }
                }
            }
            return GuideUiState.copy(
                state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, movies, shows, null, null, null, null, null, null, null,
                null,
                -1, -1, 267649023,
            )
        }
    }

    // player wiring: dead live channels feed the backup-link hopping
    /** The backup-link index GuideRepository writes beside the catalogue cache (links.txt). */
    private val backupLinkIndex = BackupLinkStore(File(application.cacheDir, "catalogue"))

    /**
     * A live target ("live:<channelId>") whose [url] failed for [reason] ("error 2001",
     * "stalled"): moves [GuideUiState.backupHop] to the channel's next backup link of the index,
     * in its order (siblings of the same playlist, then the alternate of the other playlist); with
     * none left the hop is exhausted. A report about a url the channel no longer plays (a second
     * report of the same failure) or after the hop is exhausted changes nothing.
     */
    fun reportDeadChannel(targetId: String, url: String, reason: String) {
        val channelId = targetId.removePrefix("live:")
        viewModelScope.launch {
            val links = withContext(Dispatchers.IO) { backupLinkIndex.load()[channelId].orEmpty() }
            uiState.update { state ->
                val hop = state.backupHop?.takeIf { it.channelId == channelId }
                if (hop != null && (hop.exhausted || (hop.rung > 0 && hop.url != url))) return@update state
                val rung = (hop?.rung ?: 0) + 1
                val next = when (val link = links.getOrNull(rung - 1)) {
                    is SiblingLink -> BackupHop(channelId, rung, link.url, "", true, false)
                    is AlternateLink -> BackupHop(channelId, rung, link.url, link.kind.label, false, false)
                    else -> BackupHop(channelId, rung, null, "", false, true)
                }
                Log.i("GuideViewModel", "Channel $channelId: $reason, backup rung $rung of ${links.size}")
                GuideUiState.copy(
                    state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                    0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                    next,
                    -1, -1, 0x07FFFFFF,
                )
            }
        }
    }

    /** Stores one watch-progress row ("movie"/"episode") for the continue-watching rows. */
    suspend fun saveProgress(id: String, title: String, kind: String, positionMs: Long, durationMs: Long, seriesId: String?) =
        progressStore.record(id, title, kind, positionMs, durationMs, seriesId)
}
