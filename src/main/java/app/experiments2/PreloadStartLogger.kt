/*
 * Records the subscription time in a shared startTime holder, so later handlers can measure
 * elapsed time from it. It also logs a fixed start banner with the repository tag.
 */
package app.experiments2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref.LongRef
import timber.log.Timber

internal class PreloadStartLogger(
    private val startTime: LongRef,
    private val repository: CompositeExperimentSource
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        repository.time.currentTimeMillis().also {
            startTime.element = it
        }
        Timber.v(repository.tag + " " + MESSAGE_FETCHING_STARTED)
    }

    private companion object {
        const val MESSAGE_FETCHING_STARTED = "############## FETCHING STARTED ##############"
    }
}
