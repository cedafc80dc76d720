package analytics

import app.debugflags.LastScanResult
import app.product.SupportTag
import app.threat.operation.CompositeThreatOperationResult
import com.google.common.base.Optional
import resultstate.SerializableModel

/** A data class containing all UI visible information about scan results. */
data class ScanResultsUiData(
  val lastScanResult: LastScanResult,
  val deleteAllThreatsResult: CompositeThreatOperationResult,
  val deleteThreatResult: CompositeThreatOperationResult,
  val ignoreThreatResult: CompositeThreatOperationResult,
  val isLastScanAvailable: Boolean,
  val nativeAdDataOptional: Optional<SupportTag>,
) : SerializableModel {
  /** Native ad data, or null when absent. */
  val nativeAdData: SupportTag? = nativeAdDataOptional.orNull()

  /** List of all operation results */
  val allResults: List<CompositeThreatOperationResult> =
    listOf<CompositeThreatOperationResult>(
      this.deleteAllThreatsResult,
      this.deleteThreatResult,
      this.ignoreThreatResult,
    )
}
