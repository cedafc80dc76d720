/*
 * Starts repository observation of the given sections when invoked; the collector is ignored and
 * nothing is emitted to it.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector

class ObserveSectionsCoroutine(
    private val repository : HermesConfigRepository,
    private val sections : List<*>
) {
    suspend operator fun invoke(collector : FlowCollector<Any?>) {
        repository.startObservingSections(sections as List<ConfigSection>)
    }
}
