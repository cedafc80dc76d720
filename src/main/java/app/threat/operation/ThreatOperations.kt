/*
 * Runs ignore, un-ignore and resolve actions on threats and exposes each one as an Observable of
 * composite results for the UI. Each stream emits an IN_PROGRESS item first, then one composite
 * built from the outcome and passed through a tracker transformer tagged with the UI scan reason.
 * A failed operation arrives as an ERROR item, not as a stream error.
 */
package app.threat.operation

import app.antivirus.threats.DeleteThreatsHandler
import app.antivirus.threats.IgnoreThreatsHandler
import app.antivirus.threats.UnIgnoreThreatsHandler
import app.delete.ThreatManager
import app.debugflags.ThreatResolver
import app.scan.events.ScanReason
import app.scan4.Threat
import io.reactivex.rxjava3.core.Observable
import resultstate.ResultState

/**
 * Every operation casts the resolver to ThreatManager, so it must implement that type. It is
 * internal so that ThreatResolveFunction can reach it.
 */
class ThreatOperations(
    internal val threatsResolverUseCase: ThreatResolver,
    private val deleteTracker: DeleteThreatsHandler,
    private val unIgnoreTracker: UnIgnoreThreatsHandler,
    private val ignoreTracker: IgnoreThreatsHandler
) {
    /**
     * IN_PROGRESS is added after compose, so the tracker sees only the final composite.
     */
    fun ignoreThreat(threat: Threat): Observable<CompositeThreatOperationResult> =
        (threatsResolverUseCase as ThreatManager)
            .ignoreThreat(threat)
            .toThreatOperationResult(threat)
            .map(OneResultMapper(CompositeThreatOperationResult.Companion))
            .compose(ignoreTracker.transform(ScanReason.UI))
            .startWithItem(CompositeThreatOperationResult(state = ResultState.IN_PROGRESS))

    // Threats sharing a file path are resolved only once, one after another
    fun resolveThreats(threats: List<Threat>): Observable<CompositeThreatOperationResult> =
        Observable.fromIterable(threats.distinctBy { it.filePath })
            .concatMap(ThreatResolveFunction(this))
            .toList()
            .map(ResultListMapper(CompositeThreatOperationResult.Companion))
            .toObservable()
            .compose(deleteTracker.transform(ScanReason.UI))
            .startWithItem(CompositeThreatOperationResult(state = ResultState.IN_PROGRESS))

    fun unIgnoreThreat(threat: Threat): Observable<CompositeThreatOperationResult> =
        (threatsResolverUseCase as ThreatManager)
            .unIgnoreThreat(threat)
            .toThreatOperationResult(threat)
            .map(OneResultTransformer(CompositeThreatOperationResult.Companion))
            .compose(unIgnoreTracker.transform(ScanReason.UI))
            .startWithItem(CompositeThreatOperationResult(state = ResultState.IN_PROGRESS))
}
