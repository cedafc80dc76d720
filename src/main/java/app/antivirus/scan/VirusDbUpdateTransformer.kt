/*
 * Wraps a virus database update Completable so that its subscribe, complete, error and dispose
 * events are tracked and logged, mirroring the scan transformer. Every apply() call makes one
 * start-time ref that all four handlers share. The handlers read the id, reason, Clock and
 * dispatcher back from this class.
 */
package app.antivirus.scan

import app.scan.events.buildUpdateVirusesDBEndEvent
import timber.log.Timber
import app.scan.events.ScanReason
import app.time.Clock
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import kotlin.jvm.internal.Ref
import tracking.source.UcrDispatcher

class VirusDbUpdateTransformer(internal val scanId: String, internal val reason: ScanReason, internal val time: Clock, internal val ucr: UcrDispatcher) :
        CompletableTransformer {

    override fun apply(upstream: Completable): CompletableSource {
        val startTime = Ref.LongRef()
        // Completion and dispose share UpdateCompletionAction: kind 0 routes to trackCompleted and
        // kind 1 to trackCancelled.
        return upstream
                .doOnSubscribe(UpdateStartConsumer(this, startTime))
                .doOnComplete(UpdateCompletionAction(this, startTime, 0))
                .doOnError(UpdateErrorConsumer(this, startTime))
                .doOnDispose(UpdateCompletionAction(this, startTime, 1))
    }

    /**
     * Reports code 6 with the text cancelled, while trackCompleted below sends code 0 with no
     * text.
     */
    internal fun trackCancelled(startTime: Ref.LongRef) {
        val timeDiff = time.currentTimeMillis() - startTime.element
        ucr.trackEvent(buildUpdateVirusesDBEndEvent(scanId, timeDiff, 6, "cancelled"))
        Timber.d("$TAG cancelled errorCode = 6; error = cancelled; timeDiff = $timeDiff; scanId = $scanId; reason = $reason")
    }

    internal fun trackCompleted(startTime: Ref.LongRef) {
        val timeDiff = time.currentTimeMillis() - startTime.element
        ucr.trackEvent(buildUpdateVirusesDBEndEvent(scanId, timeDiff, 0, null))
        Timber.d("$TAG completed timeDiff = $timeDiff; scanId = $scanId; reason = $reason")
    }

    private companion object {
        const val TAG = "#UPDATE#"
    }

}
