/*
 * Maps every screen-start event to a new, empty composite result and ignores the event's content.
 */
package app.threat

import app.threat.operation.CompositeThreatOperationResult
import io.reactivex.rxjava3.functions.Function

object ScreenStartedResultMapper :
    Function<ScreenStartedEvent, CompositeThreatOperationResult> {
    override fun apply(it: ScreenStartedEvent): CompositeThreatOperationResult {
        return CompositeThreatOperationResult()
    }

}
