/*
 * Adapts a collector of sources so it can receive whole configs.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig
import kotlinx.coroutines.flow.FlowCollector
import tracking.source.CdmsSource

class ConfigSourceCollector(
  private val downstream: FlowCollector<CdmsSource>,
) : FlowCollector<CdmsConfig> {
  override suspend fun emit(value: CdmsConfig) {
    // Only the config's source goes downstream; the rest is dropped.
    downstream.emit(value.source)
  }
}
