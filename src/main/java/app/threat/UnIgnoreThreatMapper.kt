package app.threat

import app.scan4.Threat
import app.threat.operation.CompositeThreatOperationResult
import app.threat.operation.ThreatOperations
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UnIgnoreThreatMapper(private val resolver: ThreatOperations) : Function<Threat, Observable<CompositeThreatOperationResult>> {
    override fun apply(threat: Threat): Observable<CompositeThreatOperationResult> {
        // Applied through flatMap, so concurrent unignore requests run independently and their
        // results may interleave.
        return resolver.unIgnoreThreat(threat)
    }
}
