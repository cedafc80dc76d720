/*
 * Sits between a config flow and a sections collector, emitting each config's section list
 * filtered by the given sections.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class SectionFilter(
      private val downstream: FlowCollector<CdmsSections>,
      private val filter: List<*>
) : FlowCollector<CdmsConfig> {

    override suspend fun emit(value: CdmsConfig) {
        value.sectionList.filter(filter as List<ConfigSection>).also {
            downstream.emit(it)
        }
    }
}
