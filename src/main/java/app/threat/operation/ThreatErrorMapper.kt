/*
 * Turns a caught error into a failed operation result for the threat given at construction.
 */
package app.threat.operation

import app.scan4.Threat
import app.scan4.ThreatOperationResult
import io.reactivex.rxjava3.functions.Function

class ThreatErrorMapper(
    private val threat: Threat
) : Function<Throwable, ThreatOperationResult> {
    override fun apply(t: Throwable): ThreatOperationResult = ThreatOperationResult(threat, t)
}
