/*
 * Marks the start of a scan on subscription by writing the Clock time into the ref it shares with
 * the success, error and cancel handlers, then tracks a scan-start event.
 */
package app.antivirus.scan

import app.scan.events.buildScanStartEvent
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class ScanStartConsumer(private val transformer: ScanTransformer, private val startTime: Ref.LongRef) :
        Consumer<Disposable> {

    override fun accept(t: Disposable) {
        // This must run before any end handler reads the ref, or their differences are measured
        // from the ref's initial zero.
        startTime.element = transformer.time.currentTimeMillis()
        transformer.ucr.trackEvent(buildScanStartEvent(transformer.scanId, transformer.reason))
        Timber.d("#SCAN# started startTime = ${startTime.element}; scanId = ${transformer.scanId}; reason = ${transformer.reason}")
    }

}
