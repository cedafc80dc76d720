/*
 * Holds an ad placement ID with the analytics event that triggers it, and prints both.
 */
package ads

import app.product.AnalyticsEventType

data class AdPlacement(override val placementId: String,
                       override val adTrigger: AnalyticsEventType) : AdRequest {

    override fun toString(): String = "Ad(placementId=$placementId, adTrigger=$adTrigger)"
}
