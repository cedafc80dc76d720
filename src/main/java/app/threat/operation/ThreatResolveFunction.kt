/*
 * concatMap step for resolveThreats that resolves one threat through the ThreatManager and turns
 * completion or error into one result. This lets one failure leave the remaining threats running.
 */
package app.threat.operation

import app.delete.ThreatManager
import app.scan4.Threat
import app.scan4.ThreatOperationResult
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ThreatResolveFunction(
    private val operations: ThreatOperations
) : Function<Threat, ObservableSource<out ThreatOperationResult>> {
    override fun apply(t: Threat): ObservableSource<out ThreatOperationResult> =
        (operations.threatsResolverUseCase as ThreatManager).resolveThreat(t).toThreatOperationResult(t)
}
