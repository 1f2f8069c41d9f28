package tech.jalnerex.tv.data.progress

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import watchprogress.WatchProgressEntity
import watchprogress.WatchProgressMigrations

/** The watch-progress database: one table, watch_progress, at schema version 3. */
@Database(entities = [WatchProgressEntity::class], version = 3)
abstract class WatchDatabase : RoomDatabase() {
    abstract fun progressDao(): WatchProgressDao

    companion object {
        @Volatile private var instance: WatchDatabase? = null

        /** The one database of the process, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): WatchDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, WatchDatabase::class.java, "watch_progress.db")
                    .addMigrations(WatchProgressMigrations.migration1To2, WatchProgressMigrations.migration2To3)
                    .build()
                    .also { instance = it }
            }
    }
}
