package app.catalogue

import android.app.Application
import android.util.Log
import app.database.CoroutineTask
import app.diagnostics.describe
import app.media.CatalogueCache
import app.media.SelectionStore
import app.media3.MovieCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.sources.StreamResolver
import app.xtream.XtreamProvider
import app.util.rethrowCancellation
import app.media3.Movie
import app.media3.MovieDetail
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "VodRepository"

class VodRepository(
    context: Application,
    private val store: SelectionStore,
    initialKind: PlaylistKind,
) {
    @JvmField val state = MutableStateFlow(VodData())
    val uiState: StateFlow<VodData> = state.asStateFlow()

    // Serialises loads, kind switches and selection edits.
    private val mutex = Mutex()

    @JvmField val cache = CatalogueCache(context.applicationContext)

    // The categories we last put on screen.
    @Volatile private var lastCategories: List<MovieCategory> = emptyList()
    // The movies we last put on screen.
    @Volatile private var lastMovies: List<Movie> = emptyList()
    // This load's identity; superseding a load bumps it.
    @JvmField val generation = AtomicInteger(0)
    // The kind the repository is currently for. [switchPortalKind] compares against it so
    // asking for the same kind again does not throw the loaded catalogue away.
    @Volatile private var currentKind: PlaylistKind = initialKind

    /**
     * Null means no snapshot is read or written for this portal.
     */
    private var cacheKey: String? = StreamResolver.getSourceKey(initialKind)
    // The map is never mutated in place, only replaced.
    @Volatile private var selections: Map<String, CatalogueSort> =
        store.load(CatalogueScope(ScopeKind.Movies, cacheKey))

    /**
     * Null when the source is not an XtreamProvider; every load then ends Unsupported.
     */
    private var streamCache: XtreamProvider? =
        StreamResolver.resolveSource("ts", initialKind) as? XtreamProvider

    /**
     * Put one set of panel rows on screen, but only after looking at them. An answer with no
     * movies while movies are on screen keeps the screen and the cache as they are; an answer
     * with movies but no categories borrows the categories the panel gave last time.
     */
    private suspend fun applyPanel(
        categories: List<MovieCategory>,
        movies: List<Movie>,
        seen: Int,
        cacheKey: String?,
    ) {
        var toShow = categories
        if (movies.isEmpty()) {
            if (seen > 0) {
                Log.w(
                    TAG,
                    "VOD: the panel returned 0 movies with $seen on screen — keeping the catalogue " +
                        "that is up and leaving the cache alone",
                )
                // Undoes the Loading phase set before the fetch; the rows already on screen stay
                // untouched.
                state.update { VodData.copy(it, LoadState3.Ready, null, 2) }
            } else {
                Log.w(TAG, "VOD: the panel returned 0 movies and nothing was on screen")
                // Publishes the empty lists so the phase leaves Loading and becomes Ready.
                publishCatalogue(toShow, movies)
            }
            return
        }
        // A collapse that is not a zero is still published, but logged.
        if (seen > 0 && movies.size * 2 < seen) {
            Log.w(
                TAG,
                "VOD: the panel returned ${movies.size} movies against $seen on screen, a drop " +
                    "of ${100 - movies.size * 100 / seen}% — publishing it, but that is unusual",
            )
        }
        // Movies arrived but no categories: keep the categories we last saw.
        if (categories.isEmpty() && lastCategories.isNotEmpty()) {
            Log.w(
                TAG,
                "VOD: the panel returned 0 categories for ${movies.size} movies — keeping the " +
                    "${lastCategories.size} it gave last time",
            )
            // lastCategories may be the cached snapshot's categories, painted earlier in the same
            // load.
            toShow = lastCategories
        }
        publishCatalogue(toShow, movies)
        if (cacheKey != null) {
            // The on-disk snapshot is written on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // The cache receives the same categories that were shown, borrowed ones included.
                cache.writeVod(cacheKey, toShow, movies)
            }
        }
    }

    // Load one movie's detail; null when there is no provider or the request fails.
    suspend fun fetchDetail(movie: Movie): MovieDetail? = runCatching {
        streamCache?.getMovieDetails(movie.id)
    }.also { it.rethrowCancellation() }
        .onFailure { Log.w(TAG, "VOD detail failed for ${movie.id}", it) }
        .getOrNull()

    suspend fun refresh() {
        // Checked before the generation is bumped, so a call that arrives while a load is
        // running neither waits for it nor supersedes it.
        if (isLoading) return
        // Bumped before taking the lock, so a retry loop still running for an earlier load sees a
        // different generation and stops.
        val generationAtStart = generation.incrementAndGet()
        mutex.withLock {
            // Checked again because another load may have taken the lock first and still be
            // running or have finished.
            if (isLoading) return
            loadCatalogue(allowNetwork = true)
        }
        // Retries start only if this load left the phase Failed.
        scheduleRetries(generationAtStart)
    }

    private suspend fun loadCatalogue(allowNetwork: Boolean) {
        val provider = streamCache
        if (provider == null) {
            // Unsupported is never retried, because retries run only from Failed.
            state.update { VodData.copy(it, LoadState3.Unsupported, "This playlist has no movies", 0) }
            return
        }
        val key = cacheKey

        // When asked for, the cached snapshot is shown first while a fresh catalogue is fetched
        // behind it. An entry with no movies is ignored rather than painted.
        var showingCache = false
        if (allowNetwork && key != null) {
            val entry = withContext(Dispatchers.IO) { cache.readVod(key) }
            when {
                entry == null -> Log.i(TAG, "VOD: no cached catalogue for portal #${key.hashCode()}")
                entry.movies.isEmpty() -> Log.w(
                    TAG,
                    "VOD: ignoring an empty cached catalogue for portal #${key.hashCode()}",
                )
                else -> {
                    // The cached one immediately; the fresh one replaces it.
                    publishCatalogue(entry.categories as List<MovieCategory>, entry.movies as List<Movie>)
                    showingCache = true
                    Log.i(TAG, "VOD: ${entry.movies.size} movies from cache")
                }
            }
        }

        // When the cache was painted, the phase stays Ready from publishCatalogue.
        if (!showingCache) state.update { VodData.copy(it, LoadState3.Loading, null, 0) }
        // How many movies were on screen before this fetch.
        val seen = lastMovies.size

        runCatching {
            withContext(Dispatchers.IO, CoroutineTask(provider, 24) as suspend CoroutineScope.() -> Pair<List<MovieCategory>, List<Movie>>)
        }.also { it.rethrowCancellation() }.fold(
            onSuccess = { (categories, movies) -> applyPanel(categories, movies, seen, key) },
            onFailure = { e ->
                Log.w(TAG, "VOD load failed (held $seen movies, cache served $showingCache): ${describe(e)}", e)
                // With nothing on screen the load failed; otherwise the screen stays ready.
                val phase = if (seen == 0) LoadState3.Failed else LoadState3.Ready
                state.update { VodData.copy(it, phase, e.message ?: e.javaClass.simpleName, 0) }
            },
        )
    }

    /** Assemble and put one catalogue on screen, and keep its lists in hand. */
    private suspend fun publishCatalogue(categories: List<MovieCategory>, items: List<Movie>) {
        lastCategories = categories
        lastMovies = items
        // Read once so the assembled rows and movieSelections use the same map.
        val withSelection = selections
        val defaultSelection = store.defaultSelection
        val assembled = withContext(
            Dispatchers.Default,
            SeriesGroupLambda(categories, items, withSelection, defaultSelection, null, 1)
                as suspend CoroutineScope.() -> Pair<List<MovieCategory>, Map<String, List<Movie>>>,
        )
        state.update {
            VodData(
                LoadState3.Ready,
                null,
                assembled.first,
                assembled.second,
                assembled.second.keys
                    .associateWith { id -> withSelection[id] ?: defaultSelection },
            )
        }
    }

    // Load from the panel without showing the cached snapshot first, then retry on failure.
    suspend fun reloadFromNetwork() {
        val generationAtStart = generation.incrementAndGet()
        mutex.withLock { loadCatalogue(allowNetwork = false) }
        scheduleRetries(generationAtStart)
    }

    // Discard everything in hand and rebind the current kind.
    suspend fun restart() {
        mutex.withLock {
            // Bumped under the lock so a retry waiting on the lock finds a newer generation and
            // skips its load.
            generation.incrementAndGet()
            streamCache = StreamResolver.resolveSource("ts", currentKind) as? XtreamProvider
            cacheKey = StreamResolver.getSourceKey(currentKind)
            selections = store.load(CatalogueScope(ScopeKind.Movies, cacheKey))
            lastCategories = emptyList()
            lastMovies = emptyList()
            state.value = VodData()
        }
    }

    // Only a different kind is rebound; the same kind keeps its data.
    suspend fun switchPortalKind(newKind: PlaylistKind) {
        mutex.withLock {
            if (currentKind != newKind) {
                // A load in flight for the old kind must not land on the new one.
                generation.incrementAndGet()
                currentKind = newKind
                cacheKey = StreamResolver.getSourceKey(newKind)
                // The selections are per portal too.
                selections = store.load(CatalogueScope(ScopeKind.Movies, cacheKey))
                streamCache = StreamResolver.resolveSource("ts", newKind) as? XtreamProvider
                lastCategories = emptyList()
                lastMovies = emptyList()
                state.value = VodData()
            }
        }
    }

    // Record a new selection, persist it, and re-classify what is in hand.
    suspend fun setSelection(categoryId: String, value: CatalogueSort) {
        mutex.withLock {
            val current = selections[categoryId] ?: store.defaultSelection
            // A value equal to the stored one, or to the default when none is stored, is not
            // saved.
            if (current == value) return
            // Reassign, never mutate: readers may still be iterating the old map.
            selections = if (selections.isEmpty()) mapOf(categoryId to value)
                else selections + (categoryId to value)
            store.save(CatalogueScope(ScopeKind.Movies, cacheKey), categoryId, value)
            // Re-classify from what we have rather than going back to the network.
            if (lastMovies.isNotEmpty()) {
                // With no movies in hand there is nothing to re-classify; the next load applies
                // the new selection.
                publishCatalogue(lastCategories, lastMovies)
            }
        }
    }

    // True while a load or retry runs.
    val isLoading: Boolean
        get() = when (state.value.phase) {
            LoadState3.Idle -> false
            LoadState3.Loading -> true
            LoadState3.Ready -> false
            LoadState3.Failed -> false
            LoadState3.Unsupported -> false
            LoadState3.Retrying -> true
        }

    // Retry a failed load after each delay in [RetryDelays], as long as no newer load or
    // kind switch has happened in between.
    private suspend fun scheduleRetries(generation: Int) {
        // Delays of 3000, 8000 and 20000 ms, so up to three retries within about 31 seconds.
        for (bucket in RetryDelays) {
            if (this.generation.get() != generation) return
            // A load that ended Ready, or was reset by a restart or kind switch, ends the loop.
            if (state.value.phase != LoadState3.Failed) return
            state.update { VodData.copy(it, LoadState3.Retrying, null, 2) }
            delay(bucket)
            if (this.generation.get() != generation) return
            // If a restart or kind switch replaced the state during the delay, the phase is no
            // longer Retrying and no retry runs.
            if (state.value.phase != LoadState3.Retrying) return
            Log.w(TAG, "VOD: retrying a failed load after ${bucket}ms")
            mutex.withLock {
                // Checked again inside the lock, since a kind switch may have run while this
                // waited for it.
                if (this.generation.get() != generation) return
                // If this fails with nothing on screen, the phase is Failed again and the next
                // delay runs; otherwise the loop stops at the next check.
                loadCatalogue(allowNetwork = false)
            }
        }
    }

    companion object {
        @JvmField
        val RetryDelays: List<Long> = listOf(3000L, 8000L, 20000L)
    }
}
