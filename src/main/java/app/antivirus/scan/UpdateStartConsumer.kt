/*
 * Records the Clock time on subscription to a database update, in the ref that the completion,
 * error and cancel handlers later subtract from. It then tracks an update-start event with the id
 * and reason.
 */
package app.antivirus.scan

import app.scan.events.buildUpdateVirusesDBStartEvent
import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

internal class UpdateStartConsumer(private val transformer: VirusDbUpdateTransformer, private val startTime: Ref.LongRef) :
        Consumer<Disposable> {

    override fun accept(t: Disposable) {
        startTime.element = transformer.time.currentTimeMillis()
        transformer.ucr.trackEvent(buildUpdateVirusesDBStartEvent(transformer.scanId, transformer.reason))
        Timber.d("#UPDATE# started startTime = ${startTime.element}; scanId = ${transformer.scanId}; reason = ${transformer.reason}")
    }

}
