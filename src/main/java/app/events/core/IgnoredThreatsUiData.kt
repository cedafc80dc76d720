/*
 * Holds one immutable snapshot of the ignored-threats screen, built by combineLatest. It carries
 * the ignored list, the latest result of each threat operation and an optional native ad.
 */
package app.events.core

import app.debugflags.IgnoredThreat
import app.product.SupportTag
import app.threat.operation.CompositeThreatOperationResult
import com.google.common.base.Optional
import resultstate.SerializableModel

data class IgnoredThreatsUiData(
    val ignoredThreats: List<IgnoredThreat>,
    val deleteThreatResult: CompositeThreatOperationResult,
    val unIgnoreThreatResult: CompositeThreatOperationResult,
    val nativeAdViewHolderOptional: Optional<*>
) : SerializableModel {
    /**
     * Both operation results in a fixed order, delete first, then un-ignore.
     */
    val allResults = listOf(
        deleteThreatResult,
        unIgnoreThreatResult
    )

    /**
     * The loaded ad, or null while none has loaded.
     */
    val nativeAdData: SupportTag? = nativeAdViewHolderOptional.orNull() as SupportTag?
}
