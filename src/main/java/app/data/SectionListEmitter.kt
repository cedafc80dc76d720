/*
 * Forwards the sectionList of each CdmsConfig emitted upstream; any other value fails the cast.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig
import kotlinx.coroutines.flow.FlowCollector

internal class SectionListEmitter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val sectionList = (value as CdmsConfig).sectionList
        downstream.emit(sectionList)
    }
}
