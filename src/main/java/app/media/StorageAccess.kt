package app.media

import android.content.Context
import tech.jalnerex.tv.data.progress.WatchDatabase
import watchprogress.WatchProgressEntity

/**
 * The watch-progress repository (callers also name it WatchProgressFeed): keeps where each
 * movie or episode stopped in the watch_progress table.
 */
class StorageAccess(context: Context) {

    private val dao = WatchDatabase.getInstance(context).progressDao()

    /**
     * Saves the position of [id], stamped with the current time; a later save for the same id
     * replaces the row.
     */
    suspend fun record(id: String, title: String, kind: String, positionMs: Long, durationMs: Long, seriesId: String?) {
        dao.upsert(WatchProgressEntity(id, positionMs, durationMs, title, kind, System.currentTimeMillis(), seriesId))
    }
}
