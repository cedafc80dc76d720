/*
 * Holds the Moshi instance and dispatcher its consumer reads, and builds a transformer that tracks
 * delete results; kind 0 selects the delete consumer.
 */
package app.antivirus.threats

import app.scan.events.ScanReason
import app.threat.operation.CompositeThreatOperationResult
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.ObservableTransformer
import tracking.source.UcrDispatcher

class DeleteThreatsHandler(val moshi: Moshi, val ucr: UcrDispatcher) {

    fun transform(
        reason: ScanReason
    ): ObservableTransformer<CompositeThreatOperationResult, CompositeThreatOperationResult> =
        ThreatActionTransformer(this, reason, 0)
}
