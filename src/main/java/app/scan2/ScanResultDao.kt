/*
 * Implements ScanResultRepository on top of ScanResultDaoBase. Writes turn the model into an
 * entity first, and reads map each entity back into a model inside a Guava Optional.
 */
package app.scan2

import app.infection.ScanResultRepository
import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import scan.database.toModel
import scan.database.toScannableEntity

/**
 * Stores scan results in the scan-result database and streams the last two of them as models.
 */
class ScanResultDao(private val dao: ScanResultDaoBase) : ScanResultRepository {

    /**
     * fromAction defers the write until subscription, and any exception it throws becomes the
     * Completable's error.
     */
    override fun storeScanResult(scanResult: ScanResult): Completable =
        Completable.fromAction { dao.createOrUpdate(scanResult.toScannableEntity()) }

    /**
     * transform maps only a present value and leaves an absent one absent, so the !! only ever
     * sees a present entity.
     */
    override fun lastScanResult(): Observable<Optional<ScanResult>> =
        dao.lastScanResult().map { it.transform { entity -> entity!!.toModel() } }

    override fun secondLastScanResult(): Observable<Optional<ScanResult>> =
        dao.secondLastScanResult().map { it.transform { entity -> entity!!.toModel() } }
}
