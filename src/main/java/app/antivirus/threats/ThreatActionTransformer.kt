/*
 * Adds a side effect to a stream of threat operation results without changing its items; kind
 * picks which tracking consumer is attached with doOnNext.
 */
package app.antivirus.threats

import app.scan.events.ScanReason
import app.threat.operation.CompositeThreatOperationResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class ThreatActionTransformer(val owner: Any, val reason: ScanReason, val kind: Int) :
    ObservableTransformer<CompositeThreatOperationResult, CompositeThreatOperationResult> {

    override fun apply(upstream: Observable<CompositeThreatOperationResult>):
        ObservableSource<CompositeThreatOperationResult> =
        when (kind) {
            0 -> upstream.doOnNext(DeleteThreatsConsumer(owner as DeleteThreatsHandler, reason))
            1 -> upstream.doOnNext(IgnoreThreatsConsumer(owner as IgnoreThreatsHandler, reason))
            else -> upstream.doOnNext(UnIgnoreThreatsConsumer(owner as UnIgnoreThreatsHandler, reason))
        }
}
