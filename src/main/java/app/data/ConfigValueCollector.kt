/*
 * Adapts a config collector to accept debuggable config wrappers.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig
import kotlinx.coroutines.flow.FlowCollector

class ConfigValueCollector(
  private val downstream: FlowCollector<CdmsConfig>,
) : FlowCollector<DebuggableConfig> {
  override suspend fun emit(value: DebuggableConfig) {
    // The loaded section set is discarded; only the inner config passes on.
    downstream.emit(value.config)
  }
}
