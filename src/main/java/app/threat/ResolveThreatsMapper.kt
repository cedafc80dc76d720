/*
 * Passes a list of threats to the shared operations object's resolve call. The delete path uses it
 * with flatMap, on one-item lists built by the list mapper.
 */
package app.threat

import app.scan4.Threat
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ResolveThreatsMapper(private val resolver: ThreatOperations) : Function<List<Threat>, Observable<CompositeThreatOperationResult>> {
    override fun apply(threats: List<Threat>): Observable<CompositeThreatOperationResult> {
        return resolver.resolveThreats(threats)
    }
}
