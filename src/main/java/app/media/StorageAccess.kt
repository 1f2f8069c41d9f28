package app.media

import android.content.Context
import app.catalogue.PlaylistKind
import app.sources.StreamResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import tech.jalnerex.tv.data.progress.WatchDatabase
import watchprogress.WatchProgressEntity
import watchprogress.WatchProgressQuery

/**
 * The watch-progress repository (callers also name it WatchProgressFeed): keeps where each
 * movie or episode stopped in the watch_progress table.
 */
class StorageAccess(context: Context) {

    private val dao = WatchDatabase.getInstance(context).progressDao()

    /** The rows of one catalogue, newest first, again after each change; set by the feed constructor. */
    lateinit var rows: Flow<List<WatchProgressEntity>>
        private set

    /** The feed of the catalogue [kind] names, shared in [scope] while it is collected. */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, scope: CoroutineScope, kind: PlaylistKind) : this(context) {
        val key = flowOf(StreamResolver.getSourceKey(kind))
        val query = WatchProgressQuery(this, null, 1) as suspend (List<WatchProgressEntity>, String?) -> List<WatchProgressEntity>
        rows = combine(dao.observeAll(), key, query).shareIn(scope, SharingStarted.Lazily, 1)
    }

    /**
     * Saves the position of [id], stamped with the current time; a later save for the same id
     * replaces the row.
     */
    suspend fun record(id: String, title: String, kind: String, positionMs: Long, durationMs: Long, seriesId: String?) {
        dao.upsert(WatchProgressEntity(id, positionMs, durationMs, title, kind, System.currentTimeMillis(), seriesId))
    }

    companion object {
        /**
         * The rows of catalogue [key]. A row's id ("movie:<id>" / "episode:<id>") names no
         * catalogue, so every movie and episode row belongs to any catalogue; other rows are left out.
         */
        @JvmStatic
        fun filterRows(rows: List<WatchProgressEntity>, key: String?): ArrayList<WatchProgressEntity> =
            rows.filterTo(ArrayList()) { it.entityId.startsWith("movie:") || it.entityId.startsWith("episode:") }
    }
}
