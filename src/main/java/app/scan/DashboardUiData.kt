/*
 * Dashboard screen state that also exposes its optional native ad holder as a nullable SupportTag.
 */
package app.scan

import app.debugflags.ScanState
import app.features2.AuthStep
import app.product.SupportTag
import com.google.common.base.Optional
import common.UiData

data class DashboardUiData(
    val requiredBeforeManipulation: AuthStep,
    val askForPermissions: Boolean,
    val isLastScanAvailable: Boolean,
    val scanState: ScanState,
    val isSafeBrowsingActive: Boolean,
    val nativeAdViewHolderOptional: Optional<*>,
) : UiData {
    /**
     * An absent Optional yields null; a present value that is not a SupportTag makes the cast
     * throw.
     */
    val nativeAdData: SupportTag? = nativeAdViewHolderOptional.orNull() as SupportTag?
}
