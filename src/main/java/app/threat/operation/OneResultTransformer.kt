/*
 * Does the same as OneResultMapper: an RxJava function that wraps one threat operation result in a
 * composite through fromOneResult.
 */
package app.threat.operation

import app.scan4.ThreatOperationResult
import io.reactivex.rxjava3.functions.Function

class OneResultTransformer(
    private val factory: CompositeThreatOperationResult.Companion
) : Function<ThreatOperationResult, CompositeThreatOperationResult> {
    override fun apply(t: ThreatOperationResult): CompositeThreatOperationResult = factory.fromOneResult(t)
}
