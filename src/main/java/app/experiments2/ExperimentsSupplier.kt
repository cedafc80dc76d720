/*
 * Supplies the experiment map by asking the composite repository to merge its sources' experiments
 * on every call.
 */
package app.experiments2

import app.ui.state.ProgressState

internal class ExperimentsSupplier constructor(private val repository: CompositeExperimentSource) : () -> Map<String, ProgressState> {
    override fun invoke(): Map<String, ProgressState> {
        return repository.mergeSourceExperiments()
    }
}
