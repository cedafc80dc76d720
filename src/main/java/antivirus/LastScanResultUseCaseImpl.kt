/*
 * Serves the last scan for display. Availability is delegated to ScanRepository, the result merges
 * threats, the stored result and the ordered app list, and marking it shown is delegated to the
 * scan manager.
 */
package antivirus

import app.debugflags.LastScanAppsSource
import app.debugflags.LastScanRepository
import app.debugflags.LastScanResult
import app.debugflags.LastScanThreatsSource
import app.debugflags.ScanManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import scanstore.ScanRepository

internal class LastScanResultUseCaseImpl(
    private val scanRepository: ScanRepository,
    private val threatsUseCase: LastScanThreatsSource,
    private val lastScanAppsUseCase: LastScanAppsSource,
    private val scanUseCase: ScanManager
) : LastScanRepository {

    override fun isLastScanAvailableStream(): Observable<Boolean> {
        return scanRepository.isLastScanAvailableStream()
    }

    override fun lastScanResultStream(): Observable<LastScanResult> {
        // Needs one value from each source before the first emission. distinctUntilChanged then
        // drops any combined result equal to the previous one, so re-emitted unchanged data does
        // not reach subscribers again.
        return Observable.combineLatest(
                threatsUseCase.detectedThreatsFromLastScanStream(),
                scanRepository.lastScanResultStream(),
                lastScanAppsUseCase.appsOfLastScanStream(),
                ScanResultCombiner.instance
        ).distinctUntilChanged()
    }

    /**
     * Marking as shown is done only by resetting the scan manager; nothing else is written here.
     */
    override fun setLastScanAsShown(): Completable {
        return scanUseCase.reset()
    }
}
