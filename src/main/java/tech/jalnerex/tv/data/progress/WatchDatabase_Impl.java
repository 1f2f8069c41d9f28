package tech.jalnerex.tv.data.progress;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import watchprogress.WatchProgressDatabaseCallback;
import watchprogress.WatchProgressFlowSource;

/** The generated side of WatchDatabase: open delegate, invalidation tracker and the DAO. */
public final class WatchDatabase_Impl extends WatchDatabase {
    private volatile WatchProgressFlowSource _watchProgressDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new WatchProgressDatabaseCallback(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "watch_progress");
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "watch_progress");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(WatchProgressDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public WatchProgressDao progressDao() {
        if (_watchProgressDao != null) {
            return _watchProgressDao;
        }
        synchronized (this) {
            if (_watchProgressDao == null) {
                _watchProgressDao = new WatchProgressFlowSource(this);
            }
            return _watchProgressDao;
        }
    }

    /** The open delegate is a class of its own, so it starts the invalidation tracker through here. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
