/*
 * Describes a purchase tap on a product and turns it into a UI click analytics event that carries
 * the product id as sku.
 */
package app.tracking

import app.events.EventBuilders
import app.events.UcrEvent
import app.product.getTrackingDurationString
import com.anchorfree.architecture.data.Product

data class PurchaseClickUiEvent(val placement: String, val action: String, val product: Product, val countryCode: String?) : BaseTrackableEvent() {
    val sku: String
        get() = product.id

    override fun asTrackableEvent(): UcrEvent {
        // Data is the product's tracking duration string. When a country code is given, it is
        // prefixed by that code and a comma, for example "DE, " followed by the duration.
        val data = if (countryCode == null) {
            product.getTrackingDurationString()
        } else {
            countryCode + ", " + product.getTrackingDurationString()
        }

        return EventBuilders.buildUiClickEventWithDefaults(placement, action, data, sku)
    }
}
