/*
 * Used as a doOnSubscribe hook. It stores the subscribe time in the shared startTime, which the
 * error and completion handlers later subtract from, then logs that fetching began.
 */
package app.experiments2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref.LongRef
import timber.log.Timber

internal class FetchStartLogger(
    private val repository: CompositeExperimentSource,
    private val repositoryName: String,
    private val startTime: LongRef
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        repository.time.currentTimeMillis().also {
            startTime.element = it
        }
        Timber.v("%s >> %s fetching started!", repository.tag, repositoryName)
    }
}
