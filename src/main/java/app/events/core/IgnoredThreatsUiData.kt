package app.events.core

import app.debugflags.IgnoredThreat
import app.product.SupportTag
import app.threat.operation.CompositeThreatOperationResult
import a1.ToStringHelper
import com.google.common.base.Optional
import resultstate.SerializableModel

data class IgnoredThreatsUiData(
    val ignoredThreats: List<IgnoredThreat>,
    val deleteThreatResult: CompositeThreatOperationResult,
    val unIgnoreThreatResult: CompositeThreatOperationResult,
    val nativeAdViewHolderOptional: Optional<*>
) : SerializableModel {
    /**
     * The order is always delete result first, then un-ignore result.
     */
    val allResults = listOf(
        deleteThreatResult,
        unIgnoreThreatResult
    )

    /**
     * Always null here. It is not derived from nativeAdViewHolderOptional.
     */
    val nativeAdData: SupportTag? = null

    init {
        // orNull passes null when no ad has loaded yet.
        ToStringHelper.process(nativeAdViewHolderOptional.orNull())
    }
}
