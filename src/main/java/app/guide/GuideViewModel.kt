package app.guide

import android.app.Application
import app.catalogue.PlaylistKind
import app.pin.PinEntryState
import app.pin.PinPrompt
import java.security.SecureRandom
import kotlinx.coroutines.flow.first
import provision.ProvisionedPlaylist
import backup.BackupRepository
import kotlinx.coroutines.flow.Flow
import app.catalogue.AppSettingsState
import app.catalogue.AspectRatio
import app.catalogue.BackupOff
import app.catalogue.BufferSize
import app.catalogue.FenleBex
import app.catalogue.FrameRate
import app.catalogue.OtherPlaylist
import app.catalogue.PlaylistTarget
import app.catalogue.RemoteHints
import app.catalogue.SamePlaylist
import app.catalogue.ScheduleSettings
import app.catalogue.StreamFormat
import app.catalogue.SubtitleSize
import app.catalogue.UiScale
import app.nightly.NightlyRefreshScheduler
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import app.voice.VoiceListening
import kotlinx.coroutines.CoroutineScope
import android.content.SharedPreferences
import app.catalogue.AdultContentFilter
import app.catalogue.FetchState
import app.catalogue.GuideRepository
import app.catalogue.LoadState
import app.catalogue.LoadState3
import app.catalogue.MyListStore
import app.catalogue.SeriesRepository
import app.catalogue.VodRepository
import app.epg.ui.NowNextEntry
import app.media.MediaWrapper
import app.media.SelectionStore
import app.media3.Programme
import fenlebex.ProgrammeIndex
import app.reminder.Reminder
import app.reminder.ReminderCodec
import app.reminder.ReminderComparator
import app.reminder.ReminderPreferences
import app.reminder.ReminderScheduler
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.updateAndGet
import ui.catchup.CatchupDates
import ui.catchup.CatchupDay
import ui.catchup.CatchupItem
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.activation.NotActivated
import app.database.CoroutineTask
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
import app.playlist.PlaylistDraft
import app.search.SearchResults
import app.sources.SourceListStore
import app.sources.StreamResolver
import app.voice.VoiceIdle
import kotlinx.coroutines.Job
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
            // The guide clock (CoroutineTask kind 9) and the cursor start at creation; the window at its half hour.
            BrowseLayout.Sidebar, 0, 0, 0, System.currentTimeMillis() / TimeScale.SLOT_MILLIS * TimeScale.SLOT_MILLIS,
            System.currentTimeMillis(),
            System.currentTimeMillis(), false, null, false, null, 0, null, null, false, false,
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
        viewModelScope.launch { CoroutineTask(this@GuideViewModel, toast, 14).invoke(this) }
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
            // The map goes into watchProgress, then the continue-watching rows follow it (GuideStateUpdater's map kind).
            combine(WatchDatabase.getInstance(application).progressDao().observeAll(), key, query).collect(GuideStateUpdater(this@GuideViewModel, 8))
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
            val rows = (state.watchProgress.values as Collection<WatchProgressEntity>).sortedWith(ReminderComparator(24))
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

        // guide-state folding: the reducers and follow-ups GuideStateUpdater calls

        /**
         * Catch-up: the archive channels among the visible ones (only the favourite ones when
         * any is), their programmes that have ended within each channel's archive window, one
         * day per local date, newest day first, the items of the selected day newest first.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun buildGuide(state: GuideUiState): GuideUiState {
            val now = if (state.nowUtc > 0L) state.nowUtc else System.currentTimeMillis()
            val archived = (state.visibleAllChannels as List<Channel>).filter { it.hasArchive }
            val favourites = archived.filter { it.id in state.data.favorites }
            val fromFavorites = favourites.isNotEmpty()
            val channels = if (fromFavorites) favourites else archived
            val replayable = channels.flatMap { channel ->
                val from = now - channel.archiveMillis
                (state.data.epg.programmesBetween(from, now, channel.epgChannelId) as List<Programme>)
                    .filter { it.startUtcMillis >= from && it.endUtcMillis <= now }
                    .map { CatchupItem(channel, it) }
            }
            val byDay = replayable.groupBy { startOfDay(it.programme.startUtcMillis) }.toSortedMap(reverseOrder())
            val days = byDay.map { (start, items) ->
                CatchupDay(start, startOfDay(start + 36 * 3_600_000L), CatchupDates.dayFormat.format(Date(start)), items.size)
            }
            val dayIndex = state.catchupDayIndex.coerceIn(0, maxOf(0, days.lastIndex))
            val items = days.getOrNull(dayIndex)?.let { byDay[it.startUtc] }.orEmpty().sortedByDescending { it.programme.startUtcMillis }
            val itemIndex = state.catchupIndex.coerceIn(0, maxOf(0, items.lastIndex))
            val status = when {
                channels.isEmpty() && state.data.phase == FetchState.Ready -> CatchupStatus.NoArchiveChannels
                channels.isNotEmpty() && state.data.epgPhase != LoadState.Loading -> CatchupStatus.NoListings
                else -> CatchupStatus.Loading
            }
            return GuideUiState.copy(
                state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false,
                false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, days, items, dayIndex, itemIndex, fromFavorites,
                status, null, null, 0, false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null,
                null, null, null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null,
                null, null, null, null, null, null, null,
                -1, -258049, 268435455,
            )
        }

        private fun startOfDay(time: Long): Long = Calendar.getInstance().run {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            timeInMillis
        }

        /**
         * Now & next: the visible favourite channels, or the first 40 visible channels when
         * there are none, each with the programme on now and the one after it.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun withChannelsAndEpg(state: GuideUiState): GuideUiState {
            val now = if (state.nowUtc > 0L) state.nowUtc else System.currentTimeMillis()
            val visible = state.visibleAllChannels as List<Channel>
            val favourites = visible.filter { it.id in state.data.favorites }
            val fromFavorites = favourites.isNotEmpty()
            val epg = state.data.epg
            val rows = (if (fromFavorites) favourites else visible.take(40)).map { channel ->
                val current = epg.findAiring(channel.epgChannelId, now)
                val next = (epg.programmesBetween(now, now + 86_400_000L, channel.epgChannelId) as List<Programme>)
                    .firstOrNull { it.startUtcMillis > now && it != current }
                NowNextEntry(channel, current, next)
            }
            val index = state.nowNextIndex.coerceIn(0, maxOf(0, rows.lastIndex))
            val empty = if (rows.isEmpty() && state.data.phase == FetchState.Ready) EmptyReason.NoChannels else EmptyReason.Loading
            return GuideUiState.copy(
                state, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false,
                false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, rows, index,
                fromFavorites, empty, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null,
                null, null, false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null,
                null, null, null, null, null,
                -1, -7864321, 268435455,
            )
        }

        /**
         * With the adult lock on, locks every adult-named channel group, movie and series
         * category (AdultContentFilter) the user has not unlocked before ("locked.adult.released")
         * and records them as locked by the app ("locked.adult.owned").
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun syncLockedAdultCategories(vm: GuideViewModel) {
            val state = vm.uiState.value
            if (!state.parental.adultLockEnabled) return
            val prefs = vm.adultLock.source as SharedPreferences
            val released = prefs.getStringSet("locked.adult.released", emptySet()).orEmpty()
            val owned = prefs.getStringSet("locked.adult.owned", emptySet()).orEmpty()
            val adult = LinkedHashSet<String>()
            (state.data.groups as List<ChannelGroup>).filter { AdultContentFilter.isAdult(it.name) }.mapTo(adult) { it.id }
            (state.vod.categories as List<MovieCategory>).filter { AdultContentFilter.isAdult(it.name) }.mapTo(adult) { it.id }
            (state.series.categories as List<SeriesCategory>).filter { AdultContentFilter.isAdult(it.name) }.mapTo(adult) { it.id }
            val toLock = adult - released - owned
            if (toLock.isEmpty()) return
            val lock = vm.adultLock.buffer as MutableStateFlow<ParentalState>
            val locked = lock.updateAndGet { ParentalState.copy(it, false, it.lockedCategoryIds + toLock, false, false, 13) }
            prefs.edit().putStringSet("locked.categories", locked.lockedCategoryIds).putStringSet("locked.adult.owned", owned + toLock).apply()
        }

        /**
         * After a catalogue or lock change: the search results stop naming as pending a
         * catalogue that is no longer Idle, Loading or Retrying, and the search runs again for
         * what that catalogue brought.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun submitDeviceCode(vm: GuideViewModel) {
            val waiting = setOf(LoadState3.Idle, LoadState3.Loading, LoadState3.Retrying)
            val pendingBefore = vm.uiState.value.searchResults.pendingTabs.size
            val state = vm.uiState.updateAndGet {
                val results = it.searchResults
                val pending = (results.pendingTabs as List<String>).filter { tab -> (if (tab == "movies") it.vod.phase else it.series.phase) in waiting }
                if (pending.size == results.pendingTabs.size) it else GuideUiState.copy(
                    it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0,
                    SearchResults(results.query, results.rows, pending, results.loading), null, null, null, null,
                    false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                    null, null, null,
                    -1, -1, 268435451,
                )
            }
            if (state.searchResults.pendingTabs.size < pendingBefore && state.section == NavSection.Search && state.searchQuery.isNotBlank()) {
                vm.onVoiceQuery(state.searchQuery)
            }
        }

        // search: the word match of SearchLoader's search job
        /**
         * True when [name] contains every one of [words], ignoring case. No words match every
         * name.
         */
        @JvmStatic
        fun matchesAll(name: String, words: List<String>): Boolean = words.all { name.contains(it, ignoreCase = true) }

        // backup/restore and device auth: the static form ContinuationState (checkDeviceAuth's frame) calls
        @JvmStatic
        suspend fun checkDeviceAuth(vm: GuideViewModel) = vm.checkDeviceAuth()

        // the guide screen's layers (GuideContent): the OSD's buttons and the channel menu's rows
        /** The OSD's buttons: Back to live over a catch-up, the short set over a movie or an episode, else the channel's set. */
        @JvmStatic
        fun infoTags(state: GuideUiState): List<*> = when {
            state.catchupPlaying != null -> PlayerControls.liveControls
            state.moviePlaying != null || state.episodePlaying != null -> PlayerControls.compactControls
            else -> PlayerControls.mainControls
        }

        /**
         * The channel menu's rows: on a category group (Groups pane) hiding the group; on a channel
         * the favourite, the programme details while a programme is under the cursor, and hiding it.
         */
        @JvmStatic
        fun channelSubtitle(state: GuideUiState): List<ChannelMenuAction> =
            if (state.pane == BrowseLayout.Groups) listOf(ChannelMenuAction.HideGroup)
            else listOfNotNull(ChannelMenuAction.ToggleFavorite, ChannelMenuAction.Details.takeIf { state.nowProgramme != null }, ChannelMenuAction.HideChannel)
    }

    // guide-state folding: the stores GuideStateUpdater folds into uiState, one collector per source flow

    private val settingsStore = SettingsStore(application)

    /** Channels, groups, guide and backup links; its prefs hold the last channel and the hold-OK hint. */
    @JvmField val channelRepository = GuideRepository(application)

    /** The movies catalogue. */
    @JvmField val vodRepository = VodRepository(application, SelectionStore(application, settingsStore), settingsStore.loadState().playlistKind)

    /** The shows catalogue. */
    @JvmField val seriesRepository = SeriesRepository(application, SelectionStore(application, settingsStore), settingsStore.loadState().playlistKind)

    @JvmField val myListStore = MyListStore(application)

    /** The parental lock over the "parental" preferences; its buffer is the MutableStateFlow<ParentalState>. */
    @JvmField val adultLock = application.getSharedPreferences("parental", 0).let { prefs ->
        MediaWrapper(
            prefs,
            MutableStateFlow(
                ParentalState(
                    prefs.getString("pin.digest", null) != null,
                    prefs.getStringSet("locked.categories", emptySet()).orEmpty().toSet(),
                    false,
                    prefs.getBoolean("locked.adult", false),
                ),
            ),
        )
    }

    /** Set once the last watched channel has been looked for, so it is restored at most once. */
    @JvmField var speechActive = false

    /** Set once the hold-OK hint has been decided (shown or not) for this view model. */
    @JvmField var loadedOnce = false

    /** Build time of the backup-link index last taken in; -1 before any. */
    @JvmField var lastEpgTime = -1L

    init {
        viewModelScope.launch { ReminderScheduler.reminderEvents.collect(GuideStateUpdater(this@GuideViewModel, 0)) }
        viewModelScope.launch { uiState.map { it.section }.distinctUntilChanged().collect(GuideStateUpdater(this@GuideViewModel, 1)) }
        viewModelScope.launch { channelRepository.data.collect(GuideStateUpdater(this@GuideViewModel, 2)) }
        viewModelScope.launch { vodRepository.uiState.collect(GuideStateUpdater(this@GuideViewModel, 3)) }
        viewModelScope.launch { seriesRepository.uiState.collect(GuideStateUpdater(this@GuideViewModel, 4)) }
        viewModelScope.launch { myListStore.state.collect(GuideStateUpdater(this@GuideViewModel, 5)) }
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch { (adultLock.buffer as StateFlow<ParentalState>).collect(GuideStateUpdater(this@GuideViewModel, 6)) }
        viewModelScope.launch { settingsStore.stateView.collect(GuideStateUpdater(this@GuideViewModel, 7)) }
        viewModelScope.launch { CoroutineTask(this@GuideViewModel, 9).invoke(this) }
    }

    /**
     * The guide's first load (GuideScreen starts it), from the stored playlists as the home-screen
     * sync reads them: the caches, else the source.
     */
    suspend fun loadStart() = withContext(Dispatchers.IO) {
        LicenceStore(getApplication()).state.value
        StreamResolver.activeSources = SourceListStore(getApplication(), 0).lists.value
        StreamResolver.defaultSources = SourceListStore(getApplication(), 1).lists.value
        // The movie and show stores were built before the playlists were read: they take their portal now.
        vodRepository.restart()
        seriesRepository.reset()
        GuideChannelLoader(this@GuideViewModel).loadChannels(System.currentTimeMillis())
    }

    /** Shows the reminders that came due (the scheduler's "pending" list) as a toast, then clears the list. */
    @Suppress("UNCHECKED_CAST")
    fun showUpcomingReminder() {
        val prefs = ReminderPreferences(getApplication<Application>(), 0).prefs
        val due = ReminderCodec.parseReminders(prefs.getString("pending", null)) as List<Reminder>
        if (due.isEmpty()) return
        prefs.edit().remove("pending").apply()
        val first = due.first()
        announce("Starting soon: ${first.title} on ${first.channelName}" + if (due.size > 1) " +${due.size - 1}" else "", null, false)
    }

    /** The backup-link index was rebuilt: GuideChannelLoader takes in its build time and summary. */
    fun startLoading() {
        viewModelScope.launch { GuideChannelLoader(this@GuideViewModel).loadBackupLinks() }
    }

    // back key and remote keys: the actions ScreenStateEffect (the BackHandler body) calls, each closing one
    // layer, and the navigation-key job of KeyEventHandler2

    /** The running NavKeyCoroutine; a navigation key cancels it and starts a new one. */
    @JvmField var favoritesFlow: Job? = null

    /** Back on the hold-OK tip: hides it and stores that it was shown, so GuideStateUpdater does not show it again. */
    fun markHoldOkShown() {
        // The pref lives in GuideRepository's preferences, where GuideStateUpdater reads it.
        channelRepository.prefs.edit().putInt("holdOkShownForVersion", 1).apply()
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x10000.inv(), -1, -1,
            )
        }
    }

    /** Back on a voice-search message: the voice search goes back to idle. */
    fun resetError() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, VoiceIdle.INSTANCE, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null,
                -1, -1, 0x8.inv(),
            )
        }
    }

    /** Back while the playlist editor's keyboard is open: closes the keyboard, the editor stays. */
    fun stopPlaylistEditing() {
        uiState.update {
            val draft = it.playlistEditor ?: return@update it
            val closed = PlaylistDraft.copy(draft, null, 0, null, null, null, null, null, null, false, 0, 0, false, null, 0x100.inv())
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, closed, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null,
                null,
                -1, 0x4000000.inv(), -1,
            )
        }
    }

    /** Back in the playlist editor (keyboard closed): leaves the editor without saving. */
    fun dismissRefreshHint() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x4000000.inv(), -1,
            )
        }
    }

    /** Back on the programme details sheet: closes it. */
    fun hideOverlay() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x1000.inv(), -1, -1,
            )
        }
    }

    /** Back on the audio/subtitle track picker: closes it. */
    fun clearError() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, -1, 0x8000.inv(),
            )
        }
    }

    /** Back with the player's on-screen display up: hides it. */
    fun clearErrorState() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, -1, 0x80.inv(),
            )
        }
    }

    /** Back in full screen: leaves full screen. */
    fun clearSelection() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x20000.inv(), -1, -1,
            )
        }
    }

    /** Back with the guide over the video: hides the guide. */
    fun clearPendingChannel() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x40000.inv(), -1, -1,
            )
        }
    }

    /** Back while a movie plays: stops it. */
    fun resetSearch() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x10000000.inv(), -1, -1,
            )
        }
    }

    /** Back while an episode plays: stops it. */
    fun resetNavigation() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x80.inv(), -1,
            )
        }
    }

    /** Back while a catch-up programme plays: stops it. */
    fun resetPlayback() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x40000.inv(), -1,
            )
        }
    }

    /** Back on the category lock panel: closes it. */
    fun closeCategoryLock() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x1000000.inv(), -1,
            )
        }
    }

    /** Back on a settings picker: closes the picker, settings stay open. */
    fun resetState() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x800000.inv(), -1,
            )
        }
    }

    /** Back on the channel menu: closes it. */
    fun clearMessage() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x800.inv(), -1, -1,
            )
        }
    }

    /** Back on the poster menu: closes it. */
    fun closeSheet() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x800.inv(), -1,
            )
        }
    }

    /** Back on the coming-soon card: closes it. */
    fun closeComingSoon() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x4000.inv(), -1, -1,
            )
        }
    }

    /** Back on the settings panel: closes it. */
    fun closeSettings() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x200.inv(), -1, -1,
            )
        }
    }

    /** Back in the browse panes: moves the focus to [layout]. */
    fun setFilter(layout: BrowseLayout) {
        uiState.update {
            GuideUiState.copy(
                it, null, null, layout, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x4.inv(), -1, -1,
            )
        }
    }

    /** Back outside the Guide section: returns to the Guide. */
    fun showGuide() {
        uiState.update {
            GuideUiState.copy(
                it, null, NavSection.Guide, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null,
                false, false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null,
                null, false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0,
                false, null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null,
                0x2.inv(), -1, -1,
            )
        }
    }

    // the guide screen's layers: the channel banner's programme; the channel menu's and the programme
    // details' actions (GuideScreenOverlays.kt)

    /** The programme the channel banner shows: the one airing now on the committed channel. */
    fun bannerLayout(state: GuideUiState): Programme? {
        val channel = state.committedChannel ?: return null
        val now = if (state.nowUtc > 0L) state.nowUtc else System.currentTimeMillis()
        return state.data.epg.findAiring(channel.epgChannelId, now)
    }

    /** Adds [channelId] to the favourites or takes it out (GuideRepository.toggleFavorite). */
    fun toggleFavorite(channelId: String) {
        channelRepository.toggleFavorite(channelId)
    }

    /** Hides the channel [channelId] from the guide. */
    fun hideChannel(channelId: String) = channelRepository.hide("hidden.channels", channelId)

    /** Hides the group [groupId] from the guide. */
    fun hideGroup(groupId: String) = channelRepository.hide("hidden.groups", groupId)

    /**
     * Opens the programme details of [programme] on [channel] (the channel menu closes); a reminder
     * can be set while the programme has not started.
     */
    @Suppress("UNCHECKED_CAST")
    fun showProgrammeDetails(channel: Channel, programme: Programme) {
        val now = System.currentTimeMillis()
        val key = ReminderCodec.keyOf(channel.id, programme.startUtcMillis)
        val set = (store.loadActive(now) as List<Reminder>).any { it.key() == key }
        val details = ProgrammeDetails(channel.id, channel.name, programme, set, programme.startUtcMillis > now)
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, details, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x1800.inv(), -1, -1,
            )
        }
    }

    /**
     * OK on the programme details: sets the reminder of its programme, or cancels the one set; the
     * reminder alarm is armed again (ReminderScheduler) and a toast says what was done.
     */
    @Suppress("UNCHECKED_CAST")
    fun toggleReminder(details: ProgrammeDetails) {
        val now = System.currentTimeMillis()
        val programme = details.programme
        val key = ReminderCodec.keyOf(details.channelId, programme.startUtcMillis)
        val active = store.loadActive(now) as List<Reminder>
        val reminders = if (details.reminderSet) active.filter { it.key() != key }
            else active + Reminder(programme.startUtcMillis, programme.endUtcMillis, details.channelId, details.channelName, programme.title)
        store.saveList("reminders", reminders, true)
        ReminderScheduler.scheduleAlarms(getApplication(), now, 0)
        val shown = ProgrammeDetails.withReminderSet(details, !details.reminderSet)
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, shown, reminders.size, null, null, false,
                false, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x3000.inv(), -1, -1,
            )
        }
        announce(if (details.reminderSet) "Reminder cancelled" else "Reminder set: ${programme.title}", null, false)
    }

    // browse screen (MainScreenContent): the group list's selection and the guide rows' programmes

    /** Selects channel group [index] of the Guide, on its first channel (as Up and Down in the group list do). */
    fun selectGroup(index: Int) {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, index, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x30.inv(), -1, -1,
            )
        }
    }

    /**
     * The programmes of [channel] in [epg] for the guide window starting at [windowStart]: the one
     * running then and those starting within a day after it (a row clips them to its width); none
     * without a channel.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadPrograms(channel: Channel?, windowStart: Long, epg: ProgrammeIndex): List<Programme> =
        if (channel == null) emptyList()
        else epg.programmesBetween(windowStart, windowStart + TimeScale.DAY_MILLIS, channel.epgChannelId) as List<Programme>

    // search: the reminder store ItemCountTask counts
    /** The reminders file; ItemCountTask counts its active reminders. */
    @JvmField val store = ReminderPreferences(application, 0)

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

    // remote keys (GuideScreenKt.handleMainKey): playing a channel and the channel-number entry

    /** The pending tune of a typed channel number; each digit starts it again. */
    @JvmField var channelEntryJob: Job? = null

    /**
     * Plays [channelId] and selects it in the guide, in [groupId] when that group lists it, else in All channels
     * (as [selectChannel] picks); [fullscreen] is the full-screen flag to leave. The channel played until now
     * becomes the previous one. The channel and group are stored for the next start, where GuideStateUpdater
     * restores them.
     */
    fun commitChannel(channelId: String, groupId: String?, fullscreen: Boolean) {
        channelRepository.prefs.edit().putString("last.channel", channelId).putString("last.group", groupId).apply()
        uiState.update {
            val selected = selectChannel(it, channelId, groupId)
            val previous = if (it.committedChannelId != channelId) it.committedChannelId else it.previousChannelId
            GuideUiState.copy(
                selected, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false,
                fullscreen, false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null,
                false, 0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false,
                null, null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false,
                null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, channelId, previous, null,
                null, null,
                0x20000.inv(), -1, 0x1800000.inv(),
            )
        }
    }

    /**
     * A digit was typed: the number entry shows [typing]'s digits; when no other digit follows within
     * [channelEntryPauseMillis] the entry is cleared through [setEntry] and the number is tuned.
     */
    fun typeChannelNumber(typing: Typing, setEntry: (ChannelEntry) -> Unit) {
        channelEntryJob?.cancel()
        channelEntryJob = viewModelScope.launch {
            kotlinx.coroutines.delay(channelEntryPauseMillis)
            setEntry(ChannelEntry.EMPTY)
            tuneChannel(Tune(typing.entry.digits.toIntOrNull() ?: 0))
        }
    }

    /** Plays channel number [Tune.number] (1-based in the visible channel list); a number without a channel does nothing. */
    @Suppress("UNCHECKED_CAST")
    fun tuneChannel(tune: Tune) {
        val state = uiState.value
        val channel = (state.visibleAllChannels as List<Channel>).getOrNull(tune.number - 1) ?: return
        commitChannel(channel.id, state.selectedGroup?.id, state.fullscreen)
    }

    /** How long the channel-number entry waits for another digit before it tunes. */
    private val channelEntryPauseMillis = 2_000L

    // voice search: the recogniser SpeechRecognitionListener reports to, and the search a recognised phrase runs

    /** The speech recogniser while one listens; null otherwise. */
    private var speechRecognizer: SpeechRecognizer? = null

    /** The microphone permission is held (AudioPermissionRequester): starts listening. */
    fun onRecordAudioGranted() = startListening()

    /**
     * Starts a free-form recognition with partial results; [SpeechRecognitionListener] turns its
     * callbacks into the voice state. The voice state shows listening, with no text yet.
     */
    fun startListening() {
        speechRecognizer?.destroy()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(getApplication())
        speechRecognizer = recognizer
        recognizer.setRecognitionListener(SpeechRecognitionListener(this))
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, VoiceListening(""), null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null,
                -1, -1, 0x8.inv(),
            )
        }
        recognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true),
        )
    }

    /**
     * A recognised phrase: it becomes the search query on the Search page (first result
     * focused), and the search (SearchLoader's search kind) fills the results.
     */
    fun onVoiceQuery(text: String) {
        val state = uiState.updateAndGet {
            GuideUiState.copy(
                it, null, NavSection.Search, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, text, 0, 0, 0, null, null, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null,
                0x2.inv(), 0x40000000.inv(), 0x2.inv(),
            )
        }
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val search = SearchLoader(this@GuideViewModel, text, state, null, 2) as suspend CoroutineScope.() -> SearchResults
            val results = withContext(Dispatchers.Default, search)
            // A query changed meanwhile keeps its own results.
            uiState.update {
                if (it.searchQuery != text) it else GuideUiState.copy(
                    it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                    false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                    0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                    null, false, 0, null, null, null, false, null, 0, 0, 0, results, null, null, null, null,
                    false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                    null, null, null,
                    -1, -1, 0x4.inv(),
                )
            }
        }
    }

    /** The recognition is over (a result or an error is in the voice state): releases the recogniser. */
    fun finishListening() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    /** Leaving voice search while it listens: stops the recogniser and the voice state goes back to idle. */
    fun cancelSpeechJob() {
        val recognizer = speechRecognizer ?: return
        recognizer.cancel()
        finishListening()
        uiState.update {
            if (it.voice !is VoiceListening) it else GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, VoiceIdle.INSTANCE, null, null, null,
                false, null, 0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null,
                null, null, null,
                -1, -1, 0x8.inv(),
            )
        }
    }


    // settings screen: opening the panel, the focused row's moves, the picker's rows and the choice,
    // written through SettingsStore (its collector, GuideStateUpdater kind 7, brings it into uiState.settings)

    /** Opens the settings panel on its section list; a picker left open before is closed. */
    fun openSettings() {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, true, null, false, null, 0, null, null, false, false, false,
                null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false, 0, 0,
                false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null, null,
                false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null, 0, 0,
                null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                0x200.inv(), 0x800000.inv(), -1,
            )
        }
    }

    /** OK on a row that is not actionable: opens the picker on its choices ([buildRows]). */
    fun openSettingsPicker(row: ChannelFilter) {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                row, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                -1, 0x800000.inv(), -1,
            )
        }
    }

    /**
     * The row [delta] steps from [current] among the rows [section] offers in [state] (clamped at
     * both ends); the first offered row when [current] is not offered, null when none is.
     */
    @Suppress("UNCHECKED_CAST")
    fun moveSettingsRow(state: GuideUiState, section: SettingsSection, current: ChannelFilter?, delta: Int): ChannelFilter? {
        val hiddenCount = state.data.hiddenChannelIds.size + state.data.hiddenGroupIds.size
        val rows = PlaybackUtilsKt.visibleItems(section, state.parental, hiddenCount, state.settings.playlistKind, state.reminderCount) as List<ChannelFilter>
        val index = rows.indexOf(current)
        if (index < 0) return rows.firstOrNull()
        return rows[(index + delta).coerceIn(0, rows.size - 1)]
    }

    /** The choices of [picker] with their labels and details, the current setting selected. */
    fun buildRows(picker: SettingsPicker): List<SettingOption> {
        val settings = uiState.value.settings
        fun <T> rows(options: List<T>, current: Any, label: (T) -> String, detail: (T) -> String?) =
            options.map { SettingOption(label(it), detail(it), it == current) }
        return when (picker) {
            ChannelFilter.Buffer -> rows(BufferSize.options, settings.buffer, { it.label }, { it.description })
            ChannelFilter.Aspect -> rows(AspectRatio.options, settings.aspect, { it.label }, { it.description })
            ChannelFilter.FrameRate -> rows(FrameRate.options, settings.frameRate, { it.label }, { it.description })
            ChannelFilter.StreamFormat -> rows(StreamFormat.options, settings.streamFormat, { it.label }, { it.description })
            ChannelFilter.SubtitleSize -> rows(SubtitleSize.options, settings.subtitleSize, { it.label }, { it.description })
            ChannelFilter.UiScale -> rows(UiScale.options, settings.uiScale, { it.label }, { it.description })
            ChannelFilter.RemoteHints -> rows(RemoteHints.options, settings.remoteHints, { it.label }, { it.description })
            ChannelFilter.FenleBex -> rows(FenleBex.options, settings.fenleBex, { it.label }, { it.description })
            ChannelFilter.PlaylistSource -> rows(StreamResolver.listAvailableKinds(), settings.playlistKind, { StreamResolver.getDisplayHost(it) }, { it.description })
            ChannelFilter.BackupLink -> rows(backupLinkChoices(settings), settings.effectiveBackupLink(), {
                when (it) {
                    is OtherPlaylist -> StreamResolver.getDisplayHost(it.kind)
                    SamePlaylist.INSTANCE -> "Same playlist only"
                    else -> "None"
                }
            }, {
                when (it) {
                    is OtherPlaylist -> "Try another link when playback fails"
                    SamePlaylist.INSTANCE -> "Try this channel's other copy on this playlist"
                    else -> null
                }
            })
            ChannelFilter.PlaylistNightly -> rows(ScheduleSettings.options, settings.nightlyRefresh, { it.label }, { it.describe() })
            else -> emptyList()
        }
    }

    /** The backup-link targets offered: none, this playlist, or each other available playlist. */
    private fun backupLinkChoices(settings: AppSettingsState): List<PlaylistTarget> =
        listOf(BackupOff.INSTANCE, SamePlaylist.INSTANCE) +
            StreamResolver.listAvailableKinds().filter { it != settings.playlistKind }.map { OtherPlaylist(it) }

    /**
     * OK on the picker's row [index]: stores that choice of [picker] (a nightly refresh hour is also
     * armed, a playlist switch reloads the catalogues, a stream format, the second guide or the backup link
     * the channels) and closes the picker.
     */
    fun chooseSettingOption(picker: SettingsPicker, index: Int) {
        val settings = uiState.value.settings
        when (picker) {
            ChannelFilter.Buffer -> BufferSize.options.getOrNull(index)?.let { v ->
                storeSetting("playback.buffer", v.name) { AppSettingsState.copy(it, v, null, null, null, null, null, null, null, null, null, null, 4095 and 1.inv()) }
            }
            ChannelFilter.Aspect -> AspectRatio.options.getOrNull(index)?.let { settingsStore.setAspect(it) }
            ChannelFilter.FrameRate -> FrameRate.options.getOrNull(index)?.let { v ->
                storeSetting("playback.frameRate", v.name) { AppSettingsState.copy(it, null, null, v, null, null, null, null, null, null, null, null, 4095 and 4.inv()) }
            }
            ChannelFilter.StreamFormat -> StreamFormat.options.getOrNull(index)?.let { v ->
                storeSetting("playback.format", v.name) { AppSettingsState.copy(it, null, null, null, null, null, null, v, null, null, null, null, 4095 and 64.inv()) }
                // The stream URLs carry the format's extension, so the channels are reloaded.
                viewModelScope.launch { channelRepository.refreshAll() }
            }
            ChannelFilter.SubtitleSize -> SubtitleSize.options.getOrNull(index)?.let { v ->
                storeSetting("playback.subtitleSize", v.name) { AppSettingsState.copy(it, null, null, null, null, null, null, null, v, null, null, null, 4095 and 256.inv()) }
            }
            ChannelFilter.UiScale -> UiScale.options.getOrNull(index)?.let { v ->
                storeSetting("appearance.scale", v.name) { AppSettingsState.copy(it, null, null, null, v, null, null, null, null, null, null, null, 4095 and 8.inv()) }
            }
            ChannelFilter.RemoteHints -> RemoteHints.options.getOrNull(index)?.let { v ->
                storeSetting("appearance.remoteHints", v.name) { AppSettingsState.copy(it, null, null, null, null, v, null, null, null, null, null, null, 4095 and 16.inv()) }
            }
            ChannelFilter.FenleBex -> FenleBex.options.getOrNull(index)?.let { v ->
                storeSetting("epg.fenleBex", v.name) { AppSettingsState.copy(it, null, null, null, null, null, v, null, null, null, null, null, 4095 and 32.inv()) }
                // The second guide is merged (or not) when the guide loads.
                viewModelScope.launch { channelRepository.refreshAll() }
            }
            ChannelFilter.PlaylistSource -> StreamResolver.listAvailableKinds().getOrNull(index)?.let { switchPlaylist(it) }
            ChannelFilter.BackupLink -> backupLinkChoices(settings).getOrNull(index)?.let { v ->
                storeSetting("playlists.backupLink", v.key()) { AppSettingsState.copy(it, null, null, null, null, null, null, null, null, null, null, v, 4095 and 2048.inv()) }
                // The backup-link index is built when the guide loads.
                viewModelScope.launch { channelRepository.refreshAll() }
            }
            ChannelFilter.PlaylistNightly -> ScheduleSettings.options.getOrNull(index)?.let { v ->
                storeSetting("playlists.nightlyRefresh", v.name) { AppSettingsState.copy(it, null, null, null, null, null, null, null, null, null, v, null, 4095 and 1024.inv()) }
                NightlyRefreshScheduler.applyChoice(NightlyRefreshScheduler.INSTANCE, getApplication(), v)
            }
        }
        resetState()
    }

    /** Writes [value] under [key] in the settings preferences and [next] of the settings state. */
    private fun storeSetting(key: String, value: String, next: (AppSettingsState) -> AppSettingsState) {
        settingsStore.prefs.edit().putString(key, value).apply()
        settingsStore.state.update { next(it as AppSettingsState) }
    }

    // settings rows: OK on an actionable row (the key map's runSettingsRow), the PIN pad and the locks, the
    // viewer's own playlists (the editor's Save and Delete, the playlist switch) and website pairing

    /** The row whose action waits for the PIN typed on the PIN pad. */
    @JvmField var pinRow: ChannelFilter? = null

    /** The running website-pairing loop (ConnectionMonitor). */
    @JvmField var pairingJob: Job? = null

    /** OK on the actionable [row]; a row with choices opens the picker. */
    fun runSettingsRow(row: ChannelFilter) {
        val parental = (adultLock.buffer as StateFlow<*>).value as ParentalState
        when (row) {
            ChannelFilter.GeneralUnhide -> channelRepository.unhideAll()
            ChannelFilter.RemindersForget -> {
                store.saveList("reminders", emptyList<Any>(), true)
                viewModelScope.launch { countReminders() }
            }
            ChannelFilter.PlaylistReload -> {
                viewModelScope.launch { reloadChannels() }
                viewModelScope.launch { reloadMovies() }
                viewModelScope.launch { reloadShows() }
            }
            ChannelFilter.WebsitePairing -> startWebsitePairing()
            ChannelFilter.PlaylistAdd -> openPlaylistEditor(PlaylistDraft(null, null, null, null, null, null, null, null, 0x20FD))
            ChannelFilter.PlaylistEdit -> StreamResolver.getSourceIfActive(uiState.value.settings.playlistKind)?.let {
                val xtream = it.isXtream()
                openPlaylistEditor(
                    PlaylistDraft(
                        if (xtream) app.playlist.PlaylistKind.Xtream else app.playlist.PlaylistKind.M3u,
                        it.label, it.host, it.username, it.password, it.url, it.epgUrl.orEmpty(), it.id, 0,
                    ),
                )
            }
            ChannelFilter.ParentalPin, ChannelFilter.ParentalUnlock -> askPin(row)
            // While the locks are in force, changing them asks for the PIN first.
            ChannelFilter.ParentalAdultLock, ChannelFilter.ParentalCategories ->
                if (parental.pinSet && !parental.unlocked) askPin(row) else changeLock(row)
            ChannelFilter.ParentalRelock -> (adultLock.buffer as MutableStateFlow<ParentalState>).update { ParentalState.copy(it, false, null, false, false, 11) }
            ChannelFilter.BackupNow -> viewModelScope.launch { writeBackup() }
            ChannelFilter.BackupRestore -> viewModelScope.launch { restoreBackup() }
            else -> openSettingsPicker(row)
        }
    }

    /** A section of the settings panel opens: General counts the reminders, Backup reads its file's status. */
    fun openSettingsSection(section: SettingsSection) {
        when (section) {
            SettingsSection.General -> viewModelScope.launch { countReminders() }
            SettingsSection.Backup -> viewModelScope.launch { readBackupStatus() }
            else -> {}
        }
    }

    /** Counts the reminders still waiting (ItemCountTask, which re-arms their alarm) into reminderCount. */
    suspend fun countReminders() {
        CoroutineTask(this, getApplication<Application>(), 10).invoke(null)
    }

    /** Opens the PIN pad for [row]: setting a new PIN, or the PIN that lets the row act. */
    private fun askPin(row: ChannelFilter) {
        pinRow = row
        val setting = row == ChannelFilter.ParentalPin && !((adultLock.buffer as StateFlow<*>).value as ParentalState).pinSet
        setPinPrompt(PinEntryState(if (setting) PinPrompt("Set a PIN", "Four digits that open the locks") else PinPrompt(row.title, "Enter the PIN"), false, "", 0, 0))
    }

    /** The PIN pad as the keys leave it (null closes it). */
    fun setPinPrompt(entry: PinEntryState?) = uiState.update { withChanges(it, pinPrompt = entry) }

    /**
     * Confirm on the PIN pad with [digits]: a new PIN is stored (salted SHA-256, as verifyPin reads it); otherwise
     * a wrong PIN is marked on the pad, and the right one unlocks and lets the waiting row act (the PIN row
     * removes the PIN).
     */
    fun enterPin(digits: String) {
        val row = pinRow ?: return
        val lock = adultLock.buffer as MutableStateFlow<ParentalState>
        val prefs = adultLock.source as SharedPreferences
        if (row == ChannelFilter.ParentalPin && !lock.value.pinSet) {
            val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
            prefs.edit().putString("pin.digest", MediaWrapper.sha256Hex(digits, salt)).putString("pin.salt", salt.joinToString("") { "%02x".format(it) }).apply()
            lock.update { ParentalState.copy(it, true, null, false, false, 10) }
        } else if (!adultLock.verifyPin(digits)) {
            uiState.value.pinPrompt?.let { setPinPrompt(PinEntryState(it.prompt, true, "", it.focusRow, it.focusColumn)) }
            return
        } else if (row == ChannelFilter.ParentalPin) {
            prefs.edit().remove("pin.digest").remove("pin.salt").apply()
            lock.update { ParentalState.copy(it, false, null, false, false, 10) }
        }
        setPinPrompt(null)
        if (row == ChannelFilter.ParentalAdultLock || row == ChannelFilter.ParentalCategories) changeLock(row)
    }

    /** The adult lock turns over (adult categories are locked with it), or the locked-categories panel opens. */
    private fun changeLock(row: ChannelFilter) {
        if (row == ChannelFilter.ParentalCategories) {
            uiState.update { withChanges(it, categoryLockOpen = true, categoryLockIndex = 0) }
            return
        }
        val lock = adultLock.buffer as MutableStateFlow<ParentalState>
        val on = !lock.value.adultLockEnabled
        (adultLock.source as SharedPreferences).edit().putBoolean("locked.adult", on).apply()
        lock.update { ParentalState.copy(it, false, null, false, on, 7) }
        if (on) viewModelScope.launch { uiState.first { it.parental.adultLockEnabled }; syncLockedAdultCategories(this@GuideViewModel) }
    }

    /** OK on the locked-categories panel: the category at [index] is locked, or unlocked. */
    fun toggleCategoryLock(index: Int) {
        val category = uiState.value.orderedCategories.getOrNull(index) as LockableCategory? ?: return
        adultLock.toggleLockedCategory(category.categoryId)
    }

    /** The playlist editor shows [draft]. */
    fun openPlaylistEditor(draft: PlaylistDraft) = uiState.update { withChanges(it, playlistEditor = draft) }

    /**
     * Save in the playlist editor: refused with a note while [draft] is not valid; else the playlist goes into
     * the viewer's list (in place of the one edited), and the guide shows it.
     */
    fun savePlaylist(draft: PlaylistDraft) {
        if (!draft.isValid()) {
            val note = if (draft.kind == app.playlist.PlaylistKind.Xtream) "Fill in the server, username and password" else "Fill in the playlist URL"
            openPlaylistEditor(PlaylistDraft.copy(draft, null, 0, null, null, null, null, null, null, false, 0, 0, false, note, 0xFFF))
            return
        }
        val id = draft.editingId ?: "user-" + System.currentTimeMillis()
        val xtream = draft.kind == app.playlist.PlaylistKind.Xtream
        val playlist = ProvisionedPlaylist(
            0xFF, id, draft.name.trim(), if (xtream) "xtream" else "m3u", if (xtream) draft.host.trim() else "",
            if (xtream) draft.username.trim() else "", if (xtream) draft.password else "", if (xtream) "" else draft.url.trim(),
            draft.epgUrl.trim().takeIf { !xtream && it.isNotEmpty() },
        )
        val list = StreamResolver.activeSources
        storePlaylists(if (list.any { it.id == id }) list.map { if (it.id == id) playlist else it } else list + playlist, playlist)
    }

    /** Remove in the playlist editor: the playlist leaves the viewer's list. */
    fun deletePlaylist(draft: PlaylistDraft) = storePlaylists(StreamResolver.activeSources.filter { it.id != draft.editingId }, null)

    /** Stores the viewer's [list], closes the editor, and shows [saved] (else the playlist kind in use) from it. */
    private fun storePlaylists(list: List<ProvisionedPlaylist>, saved: ProvisionedPlaylist?) {
        SourceListStore(getApplication(), 0).save(list)
        StreamResolver.activeSources = list
        uiState.update { withChanges(it, playlistEditor = null) }
        val kind = when {
            saved == null -> uiState.value.settings.playlistKind
            saved.isM3u() -> PlaylistKind.M3u
            StreamResolver.getValidSources().indexOf(saved) == 1 -> PlaylistKind.Portal2
            else -> PlaylistKind.Portal
        }
        settingsStore.setPlaylistKind(kind)
        viewModelScope.launch { applyPlaylistTarget(kind) }
    }

    /** The guide shows the playlist [kind] (the settings picker, the switcher): stored, both catalogues follow, the channels reload. */
    fun switchPlaylist(kind: PlaylistKind) {
        settingsStore.setPlaylistKind(kind)
        viewModelScope.launch { SequenceRunner(0, this@GuideViewModel, kind).run() }
    }

    /** Website pairing (Settings, Playlists): the pairing screen shows and ConnectionMonitor runs, unless it still does. */
    fun startWebsitePairing() {
        if (pairingJob?.isActive == true) return
        uiState.update { withChanges(it, websitePairing = true) }
        pairingJob = viewModelScope.launch { ConnectionMonitor(this@GuideViewModel).run() }
    }

    /** Back on the pairing screen: the loop stops and the screen closes. */
    fun stopWebsitePairing() {
        pairingJob?.cancel()
        disconnectedNotice()
        uiState.update { if (it.toast is db.PairingState) withChanges(it, toast = null) else it }
    }


    // backup/restore, device auth, catch-up and reschedule: what BackupCoroutine, SequenceRunner and DispatchLambda call
    /** The settings screen's backup file: written, its status read, restored (writeBackup, readBackupStatus, restoreBackup). */
    @JvmField val backup = BackupRepository(application)


    /** The settings store (the screen's settings rows). */
    val settings: SettingsStore get() = settingsStore

    /** The watch-progress map of the current catalogue, again after each change (GuideStateUpdater's map kind). */
    @Suppress("UNCHECKED_CAST")
    val progressSnapshot: Flow<Map<*, *>>
        get() {
            val key = flowOf(StreamResolver.getSourceKey(uiState.value.settings.playlistKind))
            val query = WatchProgressQuery(progressStore, null, 0) as suspend (List<WatchProgressEntity>, String?) -> Map<*, *>
            return combine(WatchDatabase.getInstance(getApplication<Application>()).progressDao().observeAll(), key, query)
        }

    /**
     * Shows [text] with [icon] as the toast; [busy] marks a backup or restore as running
     * ([GuideUiState.blocking], the screen's busy overlay) until [finishBackup].
     */
    fun showMessage(text: String, icon: ImageVector?, busy: Boolean = false) {
        setBlocking(busy)
        announce(text, icon, false)
    }

    /** A backup or restore is over: the busy mark goes and the backup card's status is read again. */
    fun finishBackup() {
        setBlocking(false)
        viewModelScope.launch { readBackupStatus() }
    }

    private fun setBlocking(busy: Boolean) {
        uiState.update {
            GuideUiState.copy(
                it, null, null, null, 0, 0, 0, 0L, 0L, 0L, false, null, false, null, 0, null, null, false, false,
                false, null, 0, 0, false, false, null, null, false, 0, null, null, null, 0, 0, null, null, false,
                0, 0, false, null, null, 0, 0, false, null, null, 0, 0, false, null, null, null, 0, false, null,
                null, false, 0, null, null, null, false, null, 0, 0, 0, null, null, null, null, null, false, null,
                0, 0, null, false, 0, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null,
                false, null, 0, false, false, busy,
                -1, -1, -1, 0x20.inv(),
            )
        }
    }

    /** The committed channel changed: it and its group are stored as the last channel GuideStateUpdater restores. */
    fun onSelectionChanged(channelId: String?) {
        if (channelId == null) return
        channelRepository.prefs.edit().putString("last.channel", channelId).putString("last.group", uiState.value.selectedGroup?.id).apply()
    }

    /** The stores folded into uiState, one GuideStateUpdater kind each. */
    suspend fun onPlaylistsChanged(data: GuideData) = GuideStateUpdater(this, 2).emit(data)
    suspend fun onVodChanged(data: VodData) = GuideStateUpdater(this, 3).emit(data)
    suspend fun onSeriesChanged(data: SeriesData) = GuideStateUpdater(this, 4).emit(data)
    suspend fun onMyListChanged(items: List<*>) = GuideStateUpdater(this, 5).emit(items)
    suspend fun onParentalChanged(parental: ParentalState) = GuideStateUpdater(this, 6).emit(parental)
    suspend fun onSettingsChanged(settings: AppSettingsState) = GuideStateUpdater(this, 7).emit(settings)
    suspend fun onPlayerChanged(progress: Map<*, *>) = GuideStateUpdater(this, 8).emit(progress)

    /** Re-checks the stored device key with the provisioning server; a refused key is forgotten. */
    suspend fun checkDeviceAuth() {
        LicenceStore(getApplication<Application>()).recheck(authRepo)
    }

    /** The playlist [kind] (restored or chosen) is applied: both catalogues restart on it and the channels reload. */
    suspend fun applyPlaylistTarget(kind: PlaylistKind) = SequenceRunner(1, this, kind).run()
}
