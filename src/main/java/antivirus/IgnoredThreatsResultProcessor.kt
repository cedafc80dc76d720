/*
 * Runs a scan result through the ignored-threats list before handing it back, always yielding a
 * result even when a step fails.
 */
package antivirus

import app.debugflags.IgnoredThreatsSource
import app.debugflags.ThreatResultProcessor
import app.infection.ScanResultRepository
import app.scan4.ScanResult
import io.reactivex.rxjava3.core.Single

internal class IgnoredThreatsResultProcessor(
    internal val dao: ScanResultRepository,
    internal val ignoredThreatsUseCase: IgnoredThreatsSource,
) : ThreatResultProcessor {

    override fun processResult(result: ScanResult): Single<ScanResult> {
        // A failed read of the ignored list counts as an empty list. If a later step errors or
        // emits nothing, the second firstOrError fails and the original result is returned
        // unchanged.
        return ignoredThreatsUseCase.ignoredThreatsStream()
            .firstOrError()
            .onErrorReturnItem(emptyList())
            .flatMapObservable(IgnoredThreatsUpdater(this, result))
            .map(UnignoredInfectionCounter(result))
            .flatMap(StoreScanResultFunction(this))
            .firstOrError()
            .onErrorReturnItem(result)
    }
}
