package app.catalogue

import android.app.Application
import android.util.Log
import app.database.CoroutineTask
import app.diagnostics.describe
import app.media.CatalogueCache
import app.media.SelectionStore
import app.media3.Series
import app.media3.SeriesCategory
import app.media3.SeriesDetail
import app.sources.StreamResolver
import app.util.rethrowCancellation
import app.xtream.XtreamProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the shows catalogue straight from the provider source, groups and
 * filters it off the main thread, and publishes one immutable [SeriesData]
 * snapshot. Every writer serialises on [loadMutex].
 */
class SeriesRepository(
    context: Application,
    private val store: SelectionStore,
    initialKind: PlaylistKind,
) {

    @JvmField val state = MutableStateFlow(SeriesData())
    val uiState = state.asStateFlow()

    /**
     * Serialises every writer to this repository — load, refresh,
     * kind switch, reset, and selection edits.
     */
    private val loadMutex = Mutex()
    @JvmField val cache = CatalogueCache(context.applicationContext)

    @Volatile private var lastCategories: List<SeriesCategory> = emptyList()
    @Volatile private var shows: List<Series> = emptyList()

    /**
     * Bumped whenever this repository's ground moves out from under an
     * in-flight load.
     *
     * A load captures the generation it began under; its automatic retries
     * stop as soon as the generation has moved on.
     */
    @JvmField val generation = java.util.concurrent.atomic.AtomicInteger(0)

    @Volatile private var currentKind: PlaylistKind = initialKind
    private var portalKey: String? = StreamResolver.getSourceKey(initialKind)

    @Volatile private var selections: Map<String, CatalogueSort> =
        store.load(CatalogueScope(ScopeKind.Shows, portalKey))

    // TS source resolved once per playlist kind.
    private var tsSource: XtreamProvider? =
        StreamResolver.resolveSource("ts", initialKind) as? XtreamProvider

    suspend fun load() {
        // Skipping here, before the generation bump, leaves a running load and its retries
        // undisturbed. Failed and Retrying count as not visible, so a new load() supersedes a
        // retry chain.
        if (hasVisibleContent()) return
        // Claimed before waiting on the lock, so anything that bumps the
        // generation meanwhile also stops this load's retries.
        val generation = generation.incrementAndGet()
        loadMutex.withLock {
            // Checked again under the lock, because a load that held the lock while this call
            // waited may already have put the catalogue up.
            if (hasVisibleContent()) return
            loadCatalogue(allowCache = true)
        }
        retryFailedLoad(generation)
    }

    /**
     * Re-reads the catalogue from the server, ignoring the cache.
     *
     * Claims the load generation before queueing on the lock, as [load] does.
     */
    suspend fun refresh() {
        val generation = generation.incrementAndGet()
        loadMutex.withLock {
            loadCatalogue(allowCache = false)
        }
        retryFailedLoad(generation)
    }

    /** Re-resolves the current playlist's source and drops the loaded catalogue. */
    suspend fun reset() {
        loadMutex.withLock {
            generation.incrementAndGet()
            tsSource = StreamResolver.resolveSource("ts", currentKind) as? XtreamProvider
            portalKey = StreamResolver.getSourceKey(currentKind)
            selections = store.load(CatalogueScope(ScopeKind.Shows, portalKey))
            lastCategories = emptyList()
            shows = emptyList()
            state.value = SeriesData()
        }
    }

    /**
     * Switches which playlist this repository reads from.
     *
     * Holds [loadMutex] for the whole swap, so a [refresh] running at the
     * same moment cannot fetch against the old source and then apply
     * titles under the new kind.
     */
    suspend fun switchKind(kind: PlaylistKind) = loadMutex.withLock {
        // Returning early does not bump the generation, so retries of the current load carry on.
        if (currentKind == kind) return@withLock
        generation.incrementAndGet()
        currentKind = kind
        portalKey = StreamResolver.getSourceKey(kind)
        // Picks up the toggles the user set on this portal before.
        selections = store.load(CatalogueScope(ScopeKind.Shows, portalKey))
        tsSource = StreamResolver.resolveSource("ts", kind) as? XtreamProvider
        // Drop the old portal's catalogue outright rather than leave it
        // on screen while the new one loads.
        lastCategories = emptyList()
        shows = emptyList()
        state.value = SeriesData()
    }

    /**
     * Updates and persists one category's selection, then republishes the
     * already-fetched catalogue with the new filter — no network.
     */
    suspend fun saveSelection(categoryId: String, selection: CatalogueSort) = loadMutex.withLock {
        // Picking the default for a category with no stored entry stores nothing.
        val current = selections[categoryId] ?: store.defaultSelection
        if (current == selection) return@withLock
        // A new map replaces the old one instead of mutating it, so a snapshot already taken in
        // applyCatalogue never changes underneath it.
        selections = when (selections.size) {
            0 -> java.util.Collections.singletonMap(categoryId, selection)
            else -> java.util.LinkedHashMap(selections).apply { put(categoryId, selection) }
        }
        store.save(CatalogueScope(ScopeKind.Shows, portalKey), categoryId, selection)
        // With nothing loaded, the new selection takes effect at the next load.
        if (shows.isNotEmpty()) applyCatalogue(lastCategories, shows)
    }

    /** Fetches one show's detail; null when there is no source or the fetch failed. */
    suspend fun fetchDetail(series: Series): SeriesDetail? {
        // A null tsSource yields a successful null result. This runs outside the lock and reads
        // tsSource once.
        val result = runCatching { tsSource?.getSeriesDetails(series.id) }
        result.rethrowCancellation()
        result.exceptionOrNull()?.let { Log.w(TAG, "Series detail failed for ${series.id}", it) }
        return result.getOrNull()
    }

    private suspend fun loadCatalogue(allowCache: Boolean) {
        val source = tsSource
        if (source == null) {
            state.update {
                SeriesData.copy(
                    it, LoadState3.Unsupported,
                    "This playlist has no shows", 0,
                )
            }
            return
        }

        val key = portalKey
        // Warm start: render the cached catalogue immediately, then fall
        // through to a fetch. The cache is keyed by portal.
        var servedByCache = false
        if (allowCache && key != null) {
            val cached = withContext(Dispatchers.IO) { cache.readSeries(key) }
            when {
                cached == null ->
                    Log.i(TAG, "Series: no cached catalogue for portal #${key.hashCode()}")

                cached.series.isEmpty() ->
                    Log.w(
                        TAG,
                        "Series: ignoring an empty cached catalogue for portal #${key.hashCode()}",
                    )

                else -> {
                    applyCatalogue(cached.categories as List<SeriesCategory>, cached.series as List<Series>)
                    servedByCache = true
                    Log.i(TAG, "Series: ${cached.series.size} titles from cache")
                }
            }
        }

        if (!servedByCache) {
            // A cache-served catalogue stays Ready while the fetch runs.
            state.update { SeriesData.copy(it, LoadState3.Loading, null, 0) }
        }

        // Captured before the fetch, compared after it.
        val wereShown = shows.size

        val result = runCatching {
            withContext(Dispatchers.IO, CoroutineTask(source, 23) as suspend CoroutineScope.() -> Pair<List<SeriesCategory>, List<Series>>)
        }
        // Cancellation is rethrown before the failure handlers, so a cancelled load is not
        // reported as a failed one.
        result.rethrowCancellation()
        result
            .onSuccess { (categories, items) ->
                if (items.isEmpty()) {
                    if (wereShown > 0) {
                        // Leave the catalogue up and the cache untouched.
                        Log.w(
                            TAG,
                            "Series: the panel returned 0 titles with $wereShown on screen " +
                                "— keeping the catalogue that is up and leaving the cache alone",
                        )
                        state.update { SeriesData.copy(it, LoadState3.Ready, null, 2) }
                        return
                    }
                    Log.w(TAG, "Series: the panel returned 0 titles and nothing was on screen")
                    // This publishes Ready with no shows, so the next load() fetches again. The
                    // empty result is never written to the cache.
                    applyCatalogue(categories, items)
                    return
                }

                // Integer arithmetic: 150 titles against 400 on screen gives 300 < 400, and the
                // logged drop is 100 - 15000 / 400 = 63%.
                if (wereShown > 0 && items.size * 2 < wereShown) {
                    Log.w(
                        TAG,
                        "Series: the panel returned ${items.size} titles against " +
                            "$wereShown on screen, a drop of ${100 - items.size * 100 / wereShown}% " +
                            "— publishing it, but that is unusual",
                    )
                }

                // Titles without categories would all land in one bucket;
                // the previous categories are kept instead.
                val coherentCategories =
                    if (categories.isEmpty() && lastCategories.isNotEmpty()) {
                        Log.w(
                            TAG,
                            "Series: the panel returned 0 categories for ${items.size} " +
                                "titles — keeping the ${lastCategories.size} it gave last time",
                        )
                        // With no previous categories, the empty list is used as is, and
                        // applyCatalogue then builds no groups.
                        lastCategories
                    } else {
                        categories
                    }

                applyCatalogue(coherentCategories, items)
                if (key != null) {
                    withContext(Dispatchers.IO) {
                        cache.writeSeries(key, coherentCategories, items)
                    }
                }
            }
            // Surfaces the failure rather than rendering an empty tab that
            // looks like a genuinely empty provider.
            .onFailure { error ->
                Log.w(
                    TAG,
                    "Series load failed (held $wereShown titles, cache served $servedByCache): " +
                        describe(error),
                    error,
                )
                val message = error.message ?: error.javaClass.simpleName
                when {
                    // Failed is what retryFailedLoad waits for; with titles up, the error rides
                    // along on a Ready state.
                    wereShown == 0 ->
                        state.update { SeriesData.copy(it, LoadState3.Failed, message, 0) }

                    else ->
                        state.update { SeriesData.copy(it, LoadState3.Ready, message, 0) }
                }
            }
    }

    /**
     * Remembers the catalogue, groups and filters it off the main thread,
     * and publishes the result.
     */
    private suspend fun applyCatalogue(categories: List<SeriesCategory>, items: List<Series>) {
        lastCategories = categories
        shows = items
        // Taken once, so grouping runs against one consistent selection map.
        val chosen = selections
        val defaults = store.defaultSelection
        val (visibleCategories, groups) = withContext(
            Dispatchers.Default,
            SeriesGroupLambda(categories, items, chosen, defaults, null, 0)
                as suspend CoroutineScope.() -> Pair<List<SeriesCategory>, Map<String, List<Series>>>,
        )
        state.update {
            SeriesData(
                LoadState3.Ready,
                null,
                visibleCategories,
                groups,
                groups.keys.associateWith { id -> chosen[id] ?: defaults },
            )
        }
    }

    /**
     * Retries a failed load after each of [RETRY_DELAYS_MS], for as long as
     * no newer load has claimed the repository and the failure still stands.
     */
    private suspend fun retryFailedLoad(generation: Int) {
        for (delayMs in RETRY_DELAYS_MS) {
            // Retries run only while the phase is Failed. A failure with titles already on screen
            // publishes Ready, so it is never retried.
            if (this.generation.get() != generation || state.value.phase != LoadState3.Failed) return
            state.update { SeriesData.copy(it, LoadState3.Retrying, null, 2) }
            delay(delayMs)
            // Anything that replaced the phase during the delay, such as a reset or a successful
            // load, ends the retries.
            if (this.generation.get() != generation || state.value.phase != LoadState3.Retrying) return
            Log.w(TAG, "Series: retrying a failed load after ${delayMs}ms")
            loadMutex.withLock {
                // Checked again under the lock, since a reset or kind switch may have run while
                // this call waited for it.
                if (this.generation.get() != generation) return
                loadCatalogue(allowCache = false)
            }
        }
    }

    /** Whether a load is running or its result is already on screen. */
    private fun hasVisibleContent(): Boolean =
        when (state.value.phase) {
            LoadState3.Idle -> false
            LoadState3.Loading -> true
            // Ready with no shows, after an empty fetch, lets load() try again.
            LoadState3.Ready -> shows.isNotEmpty()
            LoadState3.Failed, LoadState3.Retrying -> false
            // Unsupported counts as visible, so load() does not re-resolve; only reset or
            // switchKind picks a new source.
            LoadState3.Unsupported -> true
        }

    private companion object {
        const val TAG = "SeriesRepository"

        /**
         * At most three retries, after waits of 3 s, 8 s and 20 s; if the last one fails, the
         * phase stays Failed.
         */
        val RETRY_DELAYS_MS = listOf(3_000L, 8_000L, 20_000L)
    }
}
