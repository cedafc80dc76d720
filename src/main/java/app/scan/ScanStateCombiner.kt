/*
 * Packs the six latest values from the transformer's combineLatest into one DashboardUiData in the
 * same order: auth step, ask-for-permissions flag, last-scan availability, scan state,
 * safe-browsing flag and native ad. It only copies values, so the order of the source streams must
 * match these parameters.
 */
package app.scan

import app.debugflags.ScanState
import app.features2.AuthStep
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function6

object ScanStateCombiner : Function6<AuthStep, Boolean, Boolean, ScanState, Boolean, Optional<*>, DashboardUiData> {
    override fun apply(
        authStep: AuthStep,
        askForPermissions: Boolean,
        isLastScanAvailable: Boolean,
        scanState: ScanState,
        isSafeBrowsingActive: Boolean,
        nativeAd: Optional<*>,
    ) = DashboardUiData(
        authStep,
        askForPermissions,
        isLastScanAvailable,
        scanState,
        isSafeBrowsingActive,
        nativeAd,
    )
}
