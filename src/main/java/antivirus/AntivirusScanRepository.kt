/*
 * Exposes the stored scan history as RxJava streams, each subscribed on appSchedulers.single().
 * The last-scan Optional is either reduced to whether it is present, or filtered to present values
 * and unwrapped. The second-last result is passed on still wrapped.
 */
package antivirus

import app.infection.ScanResultRepository
import app.rx.Schedulers2
import app.scan4.ScanResult
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Observable
import scanstore.ScanRepository

internal class AntivirusScanRepository(
    private val dao: ScanResultRepository,
    private val appSchedulers: Schedulers2
) : ScanRepository {

    override fun isLastScanAvailableStream(): Observable<Boolean> {
        return dao.lastScanResult()
            .map(IsPresentMapper)
            .subscribeOn(appSchedulers.single())
    }

    /**
     * Emits nothing while no last scan is stored, because absent Optionals are dropped before
     * ScanResultExtractor calls get.
     */
    override fun lastScanResultStream(): Observable<ScanResult> {
        return dao.lastScanResult()
            .filter(IsPresentPredicate)
            .map(ScanResultExtractor)
            .subscribeOn(appSchedulers.single())
    }

    override fun secondLastScanResultStream(): Observable<Optional<ScanResult>> {
        return dao.secondLastScanResult()
            .subscribeOn(appSchedulers.single())
    }
}
