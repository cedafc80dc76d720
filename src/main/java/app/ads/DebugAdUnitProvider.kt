/*
 * Supplies ad placements for the scanning, scan-results and ignored-threats screens, pairing each
 * fixed ad unit ID with its analytics event type. Every getter read logs the unit through Timber
 * and returns a new AdPlacement.
 */
package app.ads

import ads.AdPlacement
import ads.AdRequest
import timber.log.Timber
import app.product.AnalyticsEventType
import debug.config.DebugConfigManager

internal class DebugAdUnitProvider(
    private val debugPreferences: DebugConfigManager
) : AdProvider {

    override val onScanning: AdRequest
        get() {
            logRealAdUsage("YOUR_SCANNING_AD_UNIT_ID")
            return AdPlacement("YOUR_SCANNING_AD_UNIT_ID", AnalyticsEventType.SCANNING)
        }

    override val onScanResults: AdRequest
        get() {
            logRealAdUsage("YOUR_SCAN_RESULTS_AD_UNIT_ID")
            return AdPlacement("YOUR_SCAN_RESULTS_AD_UNIT_ID", AnalyticsEventType.SCAN_RESULTS_SCREEN)
        }

    override val onIgnoredThreats: AdRequest
        get() {
            logRealAdUsage("YOUR_IGNORED_THREATS_AD_UNIT_ID")
            return AdPlacement("YOUR_IGNORED_THREATS_AD_UNIT_ID", AnalyticsEventType.IGNORED_THREATS_SCREEN)
        }

    /**
     * Called from every getter, so each read of a placement property writes one log line.
     */
    private fun logRealAdUsage(adUnitId: String) {
        debugPreferences.debugConfig
        Timber.Forest.i("real ad used ($adUnitId)")
    }
}
