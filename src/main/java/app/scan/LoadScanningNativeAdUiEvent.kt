/*
 * Dashboard event asking for a native ad, delegating AdRequest to the wrapped ad.
 */
package app.scan

import ads.AdRequest

data class LoadScanningNativeAdUiEvent(
    val ad: AdRequest,
    val refreshInterval: Long
) : DashboardUiEvent(), AdRequest by ad
