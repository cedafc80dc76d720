/*
 * Wraps a scan Single so that subscribe, success, error and dispose each hand off to a handler
 * that tracks an event and logs it. Every apply() call creates one start-time ref that all four
 * handlers share. The handlers read the id, reason, Moshi, Clock and dispatcher back from this
 * class. End events carry code 0 on success, 6 on cancel, and the exception's code or 999 on
 * error.
 */
package app.antivirus.scan

import app.scan.events.buildScanEndEvent
import timber.log.Timber
import app.scan.events.ScanReason
import app.scan4.ScanResult
import app.time.Clock
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import kotlin.jvm.internal.Ref
import tracking.source.UcrDispatcher

class ScanTransformer(internal val scanId: String, internal val reason: ScanReason, internal val moshi: Moshi, internal val time: Clock, internal val ucr: UcrDispatcher) :
        SingleTransformer<ScanResult, ScanResult> {

    override fun apply(upstream: Single<ScanResult>): SingleSource<ScanResult> {
        val startTime = Ref.LongRef()
        return upstream
                .doOnSubscribe(ScanStartConsumer(this, startTime))
                .doOnSuccess(ScanSuccessConsumer(this, startTime))
                .doOnError(ScanErrorConsumer(this, startTime))
                .doOnDispose { trackCancelled(startTime) }
    }

    /**
     * Runs on dispose and also from DispatchAction kind 0, and reports code 6 with the text
     * cancelled.
     */
    internal fun trackCancelled(startTime: Ref.LongRef) {
        val timeDiff = time.currentTimeMillis() - startTime.element
        ucr.trackEvent(buildScanEndEvent(scanId, timeDiff, 6, "cancelled"))
        Timber.d("$TAG cancelled errorCode = 6; error = cancelled; timeDiff = $timeDiff; scanId = $scanId; reason = $reason")
    }

    private companion object {
        const val TAG = "#SCAN#"
    }

}
