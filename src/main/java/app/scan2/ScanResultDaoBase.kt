/*
 * Holds Room's generated queries for full scan results plus hand-written writes. Each write stores
 * the flat row and then its children, stamped with the result's id.
 */
package app.scan2

import app.product.ConfigMarker
import app.scan3.FullScanResultEntity
import com.anchorfree.antivirusscandatabase.ScanResultDb
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * Full scan results: the queries are generated in ScanResultDaoImpl; a write stores the result
 * row, its scanned apps and its infected items, all under the result's id.
 */
abstract class ScanResultDaoBase(private val db: ScanResultDb) {

    abstract fun all(orderings: String): Observable<List<FullScanResultEntity>>

    abstract fun lastScanResult(): Observable<Optional<FullScanResultEntity>>

    abstract fun secondLastScanResult(): Observable<Optional<FullScanResultEntity>>

    abstract fun deleteAll()

    abstract fun createOrUpdate(entity: ConfigMarker)

    open fun createOrUpdate(fullScanResultEntity: FullScanResultEntity) {
        // The id is read once and stamped on every child, so apps and infections point at this
        // result whatever link they carried.
        val scanId = fullScanResultEntity.id
        db.scanResultDao().insert(fullScanResultEntity.flat)
        // copy keeps every other field and changes only the link to the scan.
        db.scannedAppDao().insert(fullScanResultEntity.scannedApps.map { it.copy(scanResultId = scanId) })
        // This goes through the infected DAO's createOrUpdate, which stores each flat infected row
        // and then its malware under that row's id.
        db.fullInfectedDao().createOrUpdate(
            fullScanResultEntity.foundInfections.map {
                // Only the inner flat row carries the scan link, so the nested copy rewrites just
                // that field.
                it.copy(infected = it.infected.copy(scanResultId = scanId))
            }
        )
    }

    open fun createOrUpdate(entities: Collection<FullScanResultEntity>) {
        // Each entity is written in turn, and an empty collection writes nothing.
        entities.forEach { createOrUpdate(it) }
    }

    open fun replaceAll(entities: Collection<FullScanResultEntity>) {
        // The delete runs first, so an empty list leaves no results stored.
        deleteAll()
        createOrUpdate(entities)
    }
}
