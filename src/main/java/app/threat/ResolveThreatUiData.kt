/*
 * Screen state that holds the latest result of each of the three threat operations.
 */
package app.threat

import app.threat.operation.CompositeThreatOperationResult
import resultstate.SerializableModel

data class ResolveThreatUiData(
    val deleteThreatResult: CompositeThreatOperationResult,
    val ignoreThreatResult: CompositeThreatOperationResult,
    val unIgnoreThreatResult: CompositeThreatOperationResult
) : SerializableModel {
    /**
     * Fixed order of delete, ignore, then un-ignore; the list is built once when the object is
     * constructed.
     */
    val allResults = listOf(deleteThreatResult, ignoreThreatResult, unIgnoreThreatResult)

}
