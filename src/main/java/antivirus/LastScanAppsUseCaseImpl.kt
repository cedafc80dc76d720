/*
 * Builds the app list of the latest scan from the last and second-last scan results and the
 * package names of threats found in the last scan. The class is also the AppOrderer that
 * AppOrderingFunction receives, which supplies the comparator.
 */
package antivirus

import app.debugflags.LastScanAppsSource
import app.debugflags.LastScanThreatsSource
import app.product.AppItem
import io.reactivex.rxjava3.core.Observable
import scanstore.ScanRepository

internal class LastScanAppsUseCaseImpl(
    private val repository: ScanRepository,
    private val threatsUseCase: LastScanThreatsSource
) : LastScanAppsSource, AppOrderer {

    /**
     * Infected apps first, then apps this scan saw for the first time, then by title.
     */
    override fun appOrderingComparator(): Comparator<AppOrderingMeta> =
        compareByDescending<AppOrderingMeta> { it.isThreat }
            .thenBy { it.isPreviouslyScanned }
            .thenBy { it.title }


    override fun appsOfLastScanStream(): Observable<List<AppItem>> {
        // combineLatest emits nothing until all three sources have emitted once, then rebuilds the
        // list whenever any one of them emits again.
        return Observable.combineLatest(
                repository.lastScanResultStream(),
                repository.secondLastScanResultStream(),
                threatsUseCase.detectedThreatsFromLastScanStream().map(ThreatPackageNamesMapper),
                AppOrderingFunction(this)
        )
    }
}
