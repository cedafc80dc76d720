/*
 * Builds the Room database for scan results and exposes its DAOs, upcast to repository interfaces
 * where callers only need those.
 */
package scan.database

import android.content.Context
import androidx.room.Room
import app.infection.InfectionRepository
import app.infection.ScanResultRepository
import app.scan2.InfectedDao
import app.scan2.InfectedDaoBase
import app.scan2.ScanResultDao
import app.scan2.ScanResultDaoBase
import com.anchorfree.antivirusscandatabase.ScanResultDb
import java.util.concurrent.Executors

object DatabaseModule {

    /**
     * Each call opens a new database with its own executors, so it should be called once. A schema
     * change without a migration drops and recreates the tables, which loses stored scans. The
     * single-thread executors run queries one at a time, and transactions one at a time on a
     * separate thread.
     */
    fun provideDb(context: Context): ScanResultDb {
        return Room.databaseBuilder(
            context, ScanResultDb::class.java,
            "scan_result.db"
        )
            .fallbackToDestructiveMigration()
            .setQueryExecutor(Executors.newSingleThreadExecutor())
            .setTransactionExecutor(Executors.newSingleThreadExecutor())
            .build()
    }

    /**
     * Returns the same DAO object typed as the repository interface; nothing is wrapped.
     */
    fun provideInfectedDao(dao: InfectedDao): InfectionRepository =
        dao

    fun provideFullInfectedDao(db: ScanResultDb): InfectedDaoBase =
        db.fullInfectedDao()

    fun provideScanResultDao(dao: ScanResultDao): ScanResultRepository =
        dao

    fun provideFullScanResultDao(db: ScanResultDb): ScanResultDaoBase =
        db.fullScanResultDao()

}
