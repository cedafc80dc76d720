/*
 * Pairs a config with the set of sections loaded into it.
 */
package app.data

import com.anchorfree.hermes.data.dto.CdmsConfig

data class DebuggableConfig(
  val loadedSections: Set<ConfigSection>,
  val config: CdmsConfig,
)
