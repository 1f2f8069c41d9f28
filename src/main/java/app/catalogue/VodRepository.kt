package app.catalogue

import android.app.Application
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import media.CatalogStore
import media.CatalogueCache
import retry.RetryReport
import app.sources.StreamResolver
import app.xtream.XtreamProvider
import util.rethrowCancellation
import app.media3.Movie
import app.media3.MovieDetail
import xtream.XtreamClient
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "VodRepository"

class VodRepository(
    context: Application,
    private val store: CatalogStore<Selection>,
    initialKind: PlaylistKind,
) {
    private val state = MutableStateFlow(VodData())
    val uiState: StateFlow<VodData> = state.asStateFlow()

    // Serialises loads, kind switches and selection edits.
    private val mutex = Mutex()

    private val catalogueCache = CatalogueCache(context.applicationContext, 7)

    // The categories we last put on screen.
    @Volatile private var lastCategories: List<Category> = emptyList()
    // The movies we last put on screen.
    @Volatile private var lastMovies: List<Movie> = emptyList()
    // This load's identity; superseding a load bumps it.
    private val loadGeneration = AtomicInteger(0)
    // The kind the repository is currently for. [switchPortalKind] compares against it so
    // asking for the same kind again does not throw the loaded catalogue away.
    @Volatile private var currentKind: PlaylistKind = initialKind

    /**
     * Null means no snapshot is read or written for this portal.
     */
    private var cacheKey: String? = StreamResolver.getSourceKey(initialKind)
    // The map is never mutated in place, only replaced.
    @Volatile private var selections: Map<String, Selection> =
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
        categories: List<Category>,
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
                state.update { it.copy(phase = LoadState.Ready) }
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
                catalogueCache.put(cacheKey, toShow, movies)
            }
        }
    }

    // Load one movie's detail; null when there is no provider or the request fails.
    suspend fun fetchDetail(movie: Movie): MovieDetail? = runCatching {
        // A provider that is not an XtreamClient makes the cast throw; runCatching turns that into
        // null.
        streamCache?.let { (it as XtreamClient).getMovieDetails(movie.id) }
    }.also { it.rethrowCancellation() }
        .onFailure { Log.w(TAG, "VOD detail failed for ${movie.id}", it) }
        .getOrNull()

    suspend fun refresh() {
        // Checked before the generation is bumped, so a call that arrives while a load is
        // running neither waits for it nor supersedes it.
        if (isLoading) return
        // Bumped before taking the lock, so a retry loop still running for an earlier load sees a
        // different generation and stops.
        val generationAtStart = loadGeneration.incrementAndGet()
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
        val cache = streamCache
        if (cache == null) {
            // Unsupported is never retried, because retries run only from Failed.
            state.update { it.copy(phase = LoadState.Unsupported, error = "This playlist has no movies") }
            return
        }
        val key = cacheKey

        // When asked for, the cached snapshot is shown first while a fresh catalogue is fetched
        // behind it. An entry with no movies is ignored rather than painted.
        var showingCache = false
        if (allowNetwork && key != null) {
            val entry = withContext(Dispatchers.IO) { catalogueCache.get(key) }
            when {
                entry == null -> Log.i(TAG, "VOD: no cached catalogue for portal #${key.hashCode()}")
                entry.movies.isEmpty() -> Log.w(
                    TAG,
                    "VOD: ignoring an empty cached catalogue for portal #${key.hashCode()}",
                )
                else -> {
                    // The cached one immediately; the fresh one replaces it.
                    publishCatalogue(entry.categories, entry.movies)
                    showingCache = true
                    Log.i(TAG, "VOD: ${entry.movies.size} movies from cache")
                }
            }
        }

        // When the cache was painted, the phase stays Ready from publishCatalogue.
        if (!showingCache) state.update { it.copy(phase = LoadState.Loading, error = null) }
        // How many movies were on screen before this fetch.
        val seen = lastMovies.size

        runCatching {
            withContext(Dispatchers.IO) { cache.getVodCatalogue() }
        }.also { it.rethrowCancellation() }.fold(
            onSuccess = { (categories, movies) -> applyPanel(categories, movies, seen, key) },
            onFailure = { e ->
                Log.w(TAG, "VOD load failed (held $seen movies, cache served $showingCache): ${RetryReport.describe(e)}", e)
                // With nothing on screen the load failed; otherwise the screen stays ready.
                val phase = if (seen == 0) LoadState.Failed else LoadState.Ready
                state.update { it.copy(phase = phase, error = e.message ?: e.javaClass.simpleName) }
            },
        )
    }

    /** Assemble and put one catalogue on screen, and keep its lists in hand. */
    private suspend fun publishCatalogue(categories: List<Category>, items: List<Movie>) {
        lastCategories = categories
        lastMovies = items
        // Read once so the assembled rows and movieSelections use the same map.
        val withSelection = selections
        val defaultSelection = store.defaultValue
        val assembled = withContext(Dispatchers.Default) {
            assembleCatalogue(categories, items, withSelection, defaultSelection)
        }
        state.update {
            it.copy(
                phase = LoadState.Ready,
                error = null,
                categories = assembled.first,
                byMovieCategory = assembled.second,
                movieSelections = assembled.second.keys
                    .associateWith { id -> withSelection[id] ?: defaultSelection },
            )
        }
    }

    // Load from the panel without showing the cached snapshot first, then retry on failure.
    private suspend fun reloadFromNetwork() {
        val generationAtStart = loadGeneration.incrementAndGet()
        mutex.withLock { loadCatalogue(allowNetwork = false) }
        scheduleRetries(generationAtStart)
    }

    // Discard everything in hand and rebind the current kind.
    suspend fun restart() {
        mutex.withLock {
            // Bumped under the lock so a retry waiting on the lock finds a newer generation and
            // skips its load.
            loadGeneration.incrementAndGet()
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
                loadGeneration.incrementAndGet()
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
    suspend fun setSelection(categoryId: String, value: Selection) {
        mutex.withLock {
            val current = selections[categoryId] ?: store.defaultValue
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

    // True while a load or retry runs, and once movies are on screen.
    val isLoading: Boolean
        get() = when (state.value.phase) {
            LoadState.Idle -> false
            LoadState.Loading -> true
            LoadState.Ready -> lastMovies.isNotEmpty()
            LoadState.Failed -> false
            LoadState.Unsupported -> false
            LoadState.Retrying -> true
        }

    // Retry a failed load after each delay in [RetryDelays], as long as no newer load or
    // kind switch has happened in between.
    private suspend fun scheduleRetries(generation: Int) {
        // Delays of 3000, 8000 and 20000 ms, so up to three retries within about 31 seconds.
        for (bucket in RetryDelays) {
            if (loadGeneration.get() != generation) return
            // A load that ended Ready, or was reset by a restart or kind switch, ends the loop.
            if (state.value.phase != LoadState.Failed) return
            state.update { it.copy(phase = LoadState.Retrying) }
            delay(bucket)
            if (loadGeneration.get() != generation) return
            // If a restart or kind switch replaced the state during the delay, the phase is no
            // longer Retrying and no retry runs.
            if (state.value.phase != LoadState.Retrying) return
            Log.w(TAG, "VOD: retrying a failed load after ${bucket}ms")
            mutex.withLock {
                // Checked again inside the lock, since a kind switch may have run while this
                // waited for it.
                if (loadGeneration.get() != generation) return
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
