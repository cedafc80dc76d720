/*
 * Dagger module that builds the Room database in the file safe_browsing.db and provides its DAOs.
 * It also provides the repository classes under their store interfaces, and the same database as a
 * plain RoomDatabase. BlacklistRepository uses that RoomDatabase to open and end transactions
 * around its DAO writes.
 */
package app.safebrowsing2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.filter.BlacklistStore
import app.filter.WhitelistStore
import com.anchorfree.safebrowsing.database.SafeBrowsingDb
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors

@Module
object SafeBrowsingDatabaseModule {

    /**
     * Destructive fallback drops and recreates tables when no migration matches, losing stored
     * lists. Queries and transactions each run on their own single-thread executor.
     */
    @Provides
    @JvmName("provideDb\$database_release")
    internal fun provideDb(context: Context): SafeBrowsingDb = Room.databaseBuilder(context, SafeBrowsingDb::class.java, "safe_browsing.db")
        .fallbackToDestructiveMigration()
        .setQueryExecutor(Executors.newSingleThreadExecutor())
        .setTransactionExecutor(Executors.newSingleThreadExecutor())
        .build()

    @Provides
    @JvmName("provideWhitelistRoomDao\$database_release")
    internal fun provideWhitelistRoomDao(db: SafeBrowsingDb): BaseWhitelistDao = db.whitelistDao()

    @Provides
    @JvmName("provideBlacklistRoomDao\$database_release")
    internal fun provideBlacklistRoomDao(db: SafeBrowsingDb): BlacklistDao = db.blacklistDao()

    @Provides
    @JvmName("provideWhitelistDao\$database_release")
    internal fun provideWhitelistDao(dao: WhitelistRepositoryImpl): WhitelistStore = dao

    @Provides
    @JvmName("provideBlacklistDao\$database_release")
    internal fun provideBlacklistDao(dao: BlacklistRepository): BlacklistStore = dao

    /**
     * Returns the same object as the DAOs' database, so transactions begun through it cover their
     * writes.
     */
    @Provides
    @JvmName("roomDatabase\$database_release")
    internal fun roomDatabase(db: SafeBrowsingDb): RoomDatabase = db
}
