package analytics

import ads.AdRequest

/** Dispatched upon load results native ad UI */
data class LoadResultsNativeAdUiEvent(
  val ad: AdRequest,
  val refreshInterval: Long,
) : AbstractEvent(), AdRequest by ad
