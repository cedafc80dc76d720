package app.antivirus.scan

import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

/**
 * Shared by the doOnComplete and doOnDispose hooks; startTime is the cell UpdateStartConsumer
 * fills on subscribe.
 */
internal class UpdateCompletionAction(private val transformer: VirusDbUpdateTransformer, private val startTime: Ref.LongRef, private val kind: Int) : Action {

    // kind 0 reports a completed update, any other value a cancelled one
    override fun run() {
        when (kind) {
            0 -> transformer.trackCompleted(startTime)
            else -> transformer.trackCancelled(startTime)
        }
    }

}
