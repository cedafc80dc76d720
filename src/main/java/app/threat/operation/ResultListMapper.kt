/*
 * RxJava function that turns a collected list of threat operation results into one composite whose
 * state follows the first failure.
 */
package app.threat.operation

import app.scan4.ThreatOperationResult
import io.reactivex.rxjava3.functions.Function

class ResultListMapper(
    private val factory: CompositeThreatOperationResult.Companion
) : Function<List<ThreatOperationResult>, CompositeThreatOperationResult> {
    override fun apply(t: List<ThreatOperationResult>): CompositeThreatOperationResult = factory.fromResultList(t)
}
