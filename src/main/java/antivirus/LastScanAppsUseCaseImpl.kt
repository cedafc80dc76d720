package antivirus

import app.debugflags.LastScanAppsSource
import app.debugflags.LastScanThreatsSource
import app.product.AppItem
import io.reactivex.rxjava3.core.Observable
import scanstore.ScanRepository

class LastScanAppsUseCaseImpl(
    private val repository: ScanRepository,
    private val threatsUseCase: LastScanThreatsSource
) : LastScanAppsSource {

    override fun appsOfLastScanStream(): Observable<List<AppItem>> {
        // combineLatest emits nothing until all three streams have emitted once. After that it
        // re-emits whenever any of them emits.
        return Observable.combineLatest(
                repository.lastScanResultStream(),
                repository.secondLastScanResultStream(),
                threatsUseCase.detectedThreatsFromLastScanStream().map(ThreatPackageNamesMapper),
                AppOrderingFunction(this)
        )
    }
}
