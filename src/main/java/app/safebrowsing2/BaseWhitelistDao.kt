/*
 * Room access to the whitelist table: generated CRUD and queries, plus wrappers that turn the
 * blocking insert and remove into Completables and expose the whole table as a stream that Room
 * re-emits on each table change.
 */
package app.safebrowsing2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.database.dao.FullDao
import app.database.dao.createOrUpdate as upsert
import app.database.dao.replaceAll as replaceAllOf
import app.product.ConfigMarker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Dao for whitelist.
 *
 * @see WhitelistEntry
 */
@Dao
internal abstract class BaseWhitelistDao : FullDao<WhitelistEntry> {

    /**
     * The default ABORT strategy applies here, so a conflicting row makes the insert throw rather
     * than replace the stored one.
     */
    @Insert
    abstract override fun insert(entity: WhitelistEntry): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(entities: Collection<WhitelistEntry>)

    /**
     * IGNORE skips conflicting rows and keeps the stored ones unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract override fun insertIgnore(entities: Collection<WhitelistEntry>)

    @Update
    abstract override fun update(entity: WhitelistEntry)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun update(entities: Collection<WhitelistEntry>)

    @Delete
    abstract override fun remove(entity: WhitelistEntry)

    @Delete
    abstract override fun remove(entities: Collection<WhitelistEntry>)

    @Query("SELECT * FROM ${WhitelistEntry.TABLE_NAME}")
    abstract override fun all(filter: String): Observable<List<WhitelistEntry>>

    @Query("DELETE FROM ${WhitelistEntry.TABLE_NAME}")
    abstract override fun deleteAll()

    /**
     * Calls the aliased extension, because an unaliased replaceAll inside this override would
     * resolve to this member itself, since members win over extensions.
     */
    override fun replaceAll(collection: Collection<WhitelistEntry>) {
        replaceAllOf(collection)
    }

    override fun createOrUpdate(collection: Collection<WhitelistEntry>) {
        upsert(collection)
    }

    override fun createOrUpdate(entity: WhitelistEntry) {
        upsert(entity)
    }

    /**
     * Deferred: nothing is written until subscription, and an insert conflict surfaces as onError.
     */
    fun addToWhitelist(entity: WhitelistEntry): Completable = Completable.fromAction { insert(entity) }

    fun removeFromWhitelist(entity: WhitelistEntry): Completable = Completable.fromAction { remove(entity) }

    /**
     * LIKE lets % and _ in url act as wildcards, and the Maybe completes empty when no row
     * matches.
     */
    @Query("SELECT * FROM ${WhitelistEntry.TABLE_NAME} WHERE ${WhitelistEntry.COL_URL} LIKE :url")
    abstract fun whiteListEntryByUrl(url: String): Maybe<WhitelistEntry>

    fun whitelistStream(): Observable<List<WhitelistEntry>> = all("")
}
