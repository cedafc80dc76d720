/*
 * Runs one of two steps chosen by type: 0 marks experiments as not fetched after the timeout, and
 * any other value only logs that preloading finished.
 */
package app.experiments2

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

internal class PreloadAction(private val repository: CompositeExperimentSource, private val type: Int) : Action {
    override fun run() {
        if (type == 0) {
            // Only a missing value is replaced, so a real fetch result that arrived first is not
            // overwritten by false.
            if (repository.areExperimentsFetched.value == null) {
                repository.areExperimentsFetched.accept(false)
                Timber.v("${repository.tag} *** FETCHING TIME LIMIT EXCEEDED ***")
            }
        } else {
            Timber.i(repository.tag + ": experiments are preloaded!")
        }
    }
}
