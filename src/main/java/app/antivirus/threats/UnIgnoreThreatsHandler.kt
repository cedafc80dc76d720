/*
 * Holds the Moshi instance and dispatcher its consumer reads; kind 2 reaches the transformer's
 * else branch, which attaches the un-ignore consumer.
 */
package app.antivirus.threats

import app.scan.events.ScanReason
import app.threat.operation.CompositeThreatOperationResult
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.ObservableTransformer
import tracking.source.UcrDispatcher

class UnIgnoreThreatsHandler(val moshi: Moshi, val ucr: UcrDispatcher) {
    fun transform(
        reason: ScanReason
    ): ObservableTransformer<CompositeThreatOperationResult, CompositeThreatOperationResult> =
        ThreatActionTransformer(this, reason, 2)
}
