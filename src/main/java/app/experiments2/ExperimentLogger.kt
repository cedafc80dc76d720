/*
 * Logs each received ValueChange at info level, prefixed with the composite repository's tag.
 */
package app.experiments2

import app.ui.ValueChange
import timber.log.Timber

internal class ExperimentLogger(private val repository: CompositeExperimentSource) : (ValueChange) -> Unit {
    override fun invoke(notEqual: ValueChange) {
        Timber.i("${repository.tag} ${notEqual.value}")
    }
}
