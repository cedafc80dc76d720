package app.scan2

import app.scan3.FullInfectedEntity
import app.scan3.IsInfectedIgnoredUpdate
import com.anchorfree.antivirusscandatabase.ScanResultDb
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Infected items with their malware: the queries are generated in InfectedEntityDao, the writes
 * below store each item's flat row and then its malware rows under the row id.
 */
abstract class InfectedDaoBase(private val db: ScanResultDb) {

    abstract fun all(sordOrder: String): Observable<List<FullInfectedEntity>>

    abstract fun getInfectedByPath(filePath: String): FullInfectedEntity?

    abstract fun ignoreInfected(isInfectedIgnoredUpdate: IsInfectedIgnoredUpdate): Completable

    abstract fun ignoredInfectionsStream(): Observable<List<FullInfectedEntity>>

    abstract fun infectionsStream(): Observable<List<FullInfectedEntity>>

    abstract fun deleteInfectedSync(id: Long)

    abstract fun deleteAll()

    open fun createOrUpdate(obj: FullInfectedEntity) {
        val infectedId = db.infectedDao().insert(obj.infected)
        db.malwareDao().insert(obj.malwareEntities.map { it.copy(infectedId = infectedId) })
    }

    open fun createOrUpdate(objList: Collection<FullInfectedEntity>) {
        objList.forEach { createOrUpdate(it) }
    }

    open fun replaceAll(objList: Collection<FullInfectedEntity>) {
        deleteAll()
        createOrUpdate(objList)
    }
}
