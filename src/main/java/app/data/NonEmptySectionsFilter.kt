/*
 * Forwards each SectionList to the delegate only when it is non-empty. An empty list is logged as
 * an error, naming the requested sections, and then dropped.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class NonEmptySectionsFilter constructor(
    private val delegate: FlowCollector<SectionList>,
    private val sectionNames: List<ConfigSection>
) : FlowCollector<SectionList> {

    override suspend fun emit(value: SectionList) {
        if (value.isEmpty()) {
            Timber.e("requested CDMS sections $sectionNames are empty!")
        }

        if (!value.isEmpty()) {
            delegate.emit(value)
        }
    }
}
