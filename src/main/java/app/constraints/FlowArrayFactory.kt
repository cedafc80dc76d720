package app.constraints

import kotlinx.coroutines.flow.Flow

/**
 * Creates the array that holds the latest state of each tracked flow.
 */
class FlowArrayFactory(val flows: Array<Flow<*>>) : () -> Array<ScanResultsCompanion?> {
  /**
   * Returns a fresh array on each call, with one null slot per entry in flows.
   */
  override operator fun invoke(): Array<ScanResultsCompanion?> {
    return arrayOfNulls<ScanResultsCompanion?>(flows.size)
  }
}
