/*
 * Room data-access object for watch_progress. observeAll hands Room a flow query tied to that
 * table name, so it emits again after writes to the table; upsert runs an action as a writable
 * transaction. The insert and update adapters share bindColumns, so the column order in both SQL
 * strings must match its seven bind positions.
 */
package watchprogress;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import app.elrelor.ActionBlock;
import app.support3.DispatchFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import tech.jalnerex.tv.data.progress.WatchProgressDao;

/** Builds a flow over the watch_progress table. */
public final class WatchProgressFlowSource implements WatchProgressDao {
    public final RoomDatabase database;
    /**
     * Holds the insert and update statements for single-entity writes; it is the only write helper
     * built here.
     */
    public final EntityUpsertAdapter<WatchProgressEntity> flowFactory;

    public WatchProgressFlowSource(RoomDatabase database) {
        this.database = database;
        // Built once per source from two adapters, the insert and the update.
        this.flowFactory = new EntityUpsertAdapter<WatchProgressEntity>(new EntityInsertAdapter<WatchProgressEntity>() {
            @Override
            protected String createQuery() {
                // Seven placeholders, filled in this order by bindColumns.
                return "INSERT INTO `watch_progress` (`id`,`positionMs`,`durationMs`,`title`,`kind`,`updatedAtUtc`,`seriesId`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, WatchProgressEntity entity) {
                bindColumns(statement, entity);
            }
        }, new EntityDeleteOrUpdateAdapter<WatchProgressEntity>() {
            @Override
            protected String createQuery() {
                // Sets every column, id included, and needs an eighth placeholder for the WHERE
                // match.
                return "UPDATE `watch_progress` SET `id` = ?,`positionMs` = ?,`durationMs` = ?,`title` = ?,`kind` = ?,`updatedAtUtc` = ?,`seriesId` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, WatchProgressEntity entity) {
                bindColumns(statement, entity);
                // Position 8 is the WHERE id; binding the same entityId as position 1 means the
                // row keeps its key while its other columns change.
                statement.bindText(8, entity.entityId);
            }
        });
    }

    /** The seven columns in table order; a null seriesId is bound as SQL NULL. */
    public static void bindColumns(SQLiteStatement statement, WatchProgressEntity entity) {
        statement.bindText(1, entity.entityId);
        statement.bindLong(2, entity.positionMs);
        statement.bindLong(3, entity.durationMs);
        statement.bindText(4, entity.title);
        statement.bindText(5, entity.kind);
        statement.bindLong(6, entity.updatedAtUtc);
        if (entity.seriesId == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, entity.seriesId);
        }
    }

    @Override
    public final Flow<List<WatchProgressEntity>> observeAll() {
        // Only changes to the tables named here make the flow query again.
        String[] strArr = {"watch_progress"};
        DispatchFunction dispatchFunction = new DispatchFunction(29);
        // false means the query is not wrapped in a transaction.
        return FlowUtil.createFlow(this.database, false, strArr, dispatchFunction);
    }

    /**
     * Arguments read: read-only false, in-transaction true, so the action runs in one writable
     * transaction.
     */
    @Override
    public final Object upsert(WatchProgressEntity entity, Continuation<? super Unit> continuation) {
        // Upsert: insert first, update the existing row when the insert breaks a unique constraint.
        return DBUtil.performSuspending(this.database, false, true, new ActionBlock(5, this, entity), continuation);
    }
}
