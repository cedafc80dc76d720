/*
 * Turns any DefaultEvent into a new, default-constructed CompositeThreatOperationResult, which
 * replaces the last shown operation result.
 */
package app.events.core

import app.threat.operation.CompositeThreatOperationResult
import io.reactivex.rxjava3.functions.Function

object EventConsumedMapper : Function<DefaultEvent, CompositeThreatOperationResult> {
    override fun apply(it: DefaultEvent) = CompositeThreatOperationResult()
}
