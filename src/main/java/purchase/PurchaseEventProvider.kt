package purchase

import app.events.UcrEvent
import app.product.Purchase

/**
 * Builds the tracking events of a purchase sent to the backend: the request, and the response once
 * the backend accepted it (see PurchaseEvents.kt).
 */
interface PurchaseEventProvider {
    fun createPurchaseRequestEvent(purchase: Purchase): UcrEvent

    fun createPurchaseResponseEvent(purchase: Purchase): UcrEvent
}
