/*
 * Sends a tracking event for a finished ignore action on threats, attached by
 * ThreatActionTransformer through doOnNext.
 */
package app.antivirus.threats

import app.scan.events.ScanReason
import app.scan.events.buildIgnoreThreatsEvent
import app.threat.operation.CompositeThreatOperationResult
import com.anchorfree.antiviruscontract.tracking.ProcessedThreatsNotes
import io.reactivex.rxjava3.functions.Consumer
import resultstate.ResultState

class IgnoreThreatsConsumer(
    private val handler: IgnoreThreatsHandler,
    private val reason: ScanReason
) : Consumer<CompositeThreatOperationResult> {
    override fun accept(result: CompositeThreatOperationResult) {
        // States other than SUCCESS and ERROR are skipped, so in-progress results produce no
        // event.
        if (!listOf(ResultState.SUCCESS, ResultState.ERROR).contains(result.uiState)) return
        // Only the first result's scan id is used; an empty threatResults list makes first()
        // throw.
        val scanId = result.threatResults.first().threat.scanId
        val ucr = handler.ucr
        val notes = ProcessedThreatsNotes.createNotes(result.threatResults, handler.moshi)
        ucr.trackEvent(buildIgnoreThreatsEvent(scanId, reason, notes))
    }
}
