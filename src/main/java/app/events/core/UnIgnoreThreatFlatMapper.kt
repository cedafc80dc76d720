/*
 * Flat-map step for the un-ignore flow. It passes one threat to ThreatOperations.unIgnoreThreat,
 * and each result it emits becomes the latest un-ignore result in the UI state.
 */
package app.events.core

import app.scan4.Threat
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UnIgnoreThreatFlatMapper(
    private val resolveThreatDelegate: ThreatOperations
) : Function<Threat, Observable<CompositeThreatOperationResult>> {

    override fun apply(threat: Threat) = resolveThreatDelegate.unIgnoreThreat(threat)
}
