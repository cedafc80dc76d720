/*
 * Takes each SectionList from upstream and forwards only the value stored for one section. A
 * missing section throws, and any other value fails the cast.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector

internal class SectionEmitter(
    private val downstream: FlowCollector<Any?>,
    private val descriptor: ConfigSection,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val sectionList = value as SectionList
        val sectionValue: Any = sectionList.getSection(descriptor)
            ?: throw IllegalArgumentException("section $descriptor is missing")

        downstream.emit(sectionValue)
    }
}
