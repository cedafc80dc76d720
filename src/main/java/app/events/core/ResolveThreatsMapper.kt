/*
 * Flat-map step for the delete flow. It passes a list of threats to
 * ThreatOperations.resolveThreats and returns that call's result stream, whose emissions become
 * the latest delete result.
 */
package app.events.core

import app.scan4.Threat
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ResolveThreatsMapper(
    private val resolveThreatDelegate: ThreatOperations
) : Function<List<Threat>, Observable<CompositeThreatOperationResult>> {
    override fun apply(threats: List<Threat>) = resolveThreatDelegate.resolveThreats(threats)
}
