package tech.jalnerex.tv.data.progress

import kotlinx.coroutines.flow.Flow
import watchprogress.WatchProgressEntity

/**
 * The watch_progress queries; watchprogress.WatchProgressFlowSource is the implementation
 * [WatchDatabase.progressDao] returns.
 */
interface WatchProgressDao {
    /** Every row, newest first, again after each change of the table. */
    fun observeAll(): Flow<List<WatchProgressEntity>>

    /** Inserts the row, or updates the row with the same id. */
    suspend fun upsert(entity: WatchProgressEntity)
}
