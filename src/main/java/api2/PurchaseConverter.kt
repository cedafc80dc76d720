/*
 * Builds the purchase protobuf from device info without any network call: productId becomes the
 * subscription plan and price the credit card info. Its output feeds PurchaseRequest.
 */
package api2

import app.model.CardPurchaseRequest
import app.model.CreditCardInfo
import app.model.ExtendedDeviceInfo
import proto.api.request.PurchaseOuterClass
import io.reactivex.rxjava3.functions.Function

class PurchaseConverter(
        private val productId: String,
        private val price: CreditCardInfo,
        private val service: EliteApiService
) : Function<ExtendedDeviceInfo, PurchaseOuterClass.Purchase> {
    override fun apply(it: ExtendedDeviceInfo): PurchaseOuterClass.Purchase {
        val request = CardPurchaseRequest(
                deviceInfo = it,
                subscriptionPlan = productId,
                creditCardInfo = price
        )
        return service.getPurchaseConverter().convert(request)
    }
}
