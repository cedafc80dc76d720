/*
 * Packs the latest combineLatest values into NorneZoUiData in argument order: whitelist, enabled,
 * feature active, then show permission screen. Swapping the three booleans still compiles but
 * mislabels the state.
 */
package app.safebrowsing6

import app.notifications.TimedLink
import io.reactivex.rxjava3.functions.Function4

object SafeBrowsingStateCombiner : Function4<List<TimedLink>, Boolean, Boolean, Boolean, NorneZoUiData> {
    override fun apply(
        whitelistEntries: List<TimedLink>,
        isSafeBrowsingEnabled: Boolean,
        isSafeBrowsingFeatureActive: Boolean,
        showSafeBrowsingPermissionScreen: Boolean
    ): NorneZoUiData {
        return NorneZoUiData(
            whitelistEntries,
            isSafeBrowsingEnabled,
            isSafeBrowsingFeatureActive,
            showSafeBrowsingPermissionScreen
        )
    }
}
