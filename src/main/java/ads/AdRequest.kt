package ads

import app.product.AnalyticsEventType

/** One native-ad request: the ad unit and the event that triggers it (AdPlacement, the load events). */
interface AdRequest {
    val placementId: String
    val adTrigger: AnalyticsEventType
}
