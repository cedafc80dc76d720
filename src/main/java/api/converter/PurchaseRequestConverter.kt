/*
 * Builds purchase request messages for four payment channels: credit card, Amazon, Google Play and
 * PayPal. Each overload sets the matching purchase type and the converted device info. They differ
 * in what goes into the payload and in whether a plan is set. Store receipts are serialized to
 * JSON with the injected Gson, while card data travels in its own field.
 */
package api.converter

import app.model.AmazonPurchaseRequest
import app.model.CardPurchaseRequest
import app.model.GooglePlayPurchaseRequest
import app.model.PaypalPurchaseRequest
import proto.api.request.PurchaseOuterClass
import com.google.gson.Gson

internal class PurchaseRequestConverter(
    private val creditCardConverter: CreditCardConverter,
    private val deviceInfoConverter: DeviceInfoConverter,
    private val gson: Gson
) {
    fun convert(purchaseRequest: CardPurchaseRequest): PurchaseOuterClass.Purchase {
        val deviceInfo = deviceInfoConverter.convert(purchaseRequest.deviceInfo)
        val creditCard = creditCardConverter.convert(purchaseRequest.creditCardInfo)
        // Card purchases send an empty payload because the card details go in the credit card
        // field. The plan is set here and for PayPal, but not for store purchases.
        return PurchaseOuterClass.Purchase.newBuilder()
            .setPurchaseType(PurchaseOuterClass.Purchase.Type.CREDIT_CARD)
            .setPayload("")
            .setDeviceInfo(deviceInfo)
            .setPlan(purchaseRequest.subscriptionPlan)
            .setCreditCardData(creditCard)
            .build()
    }

    /**
     * Amazon and Google Play purchases carry the whole receipt as JSON in the payload and set no
     * plan.
     */
    fun convert(purchaseRequest: AmazonPurchaseRequest): PurchaseOuterClass.Purchase {
        val deviceInfo = deviceInfoConverter.convert(purchaseRequest.deviceInfo)
        return PurchaseOuterClass.Purchase.newBuilder()
            .setPurchaseType(PurchaseOuterClass.Purchase.Type.AMAZON)
            .setPayload(gson.toJson(purchaseRequest.receipt))
            .setDeviceInfo(deviceInfo)
            .build()
    }

    fun convert(purchaseRequest: GooglePlayPurchaseRequest): PurchaseOuterClass.Purchase {
        val deviceInfo = deviceInfoConverter.convert(purchaseRequest.deviceInfo)
        return PurchaseOuterClass.Purchase.newBuilder()
            .setPurchaseType(PurchaseOuterClass.Purchase.Type.GOOGLE_PLAY)
            .setPayload(gson.toJson(purchaseRequest.playStoreReceipt))
            .setDeviceInfo(deviceInfo)
            .build()
    }

    /**
     * The PayPal nonce is sent as the payload unchanged.
     */
    fun convert(purchaseRequest: PaypalPurchaseRequest): PurchaseOuterClass.Purchase {
        return PurchaseOuterClass.Purchase.newBuilder()
            .setPurchaseType(PurchaseOuterClass.Purchase.Type.PAYPAL)
            .setPayload(purchaseRequest.payPalNonce)
            .setDeviceInfo(deviceInfoConverter.convert(purchaseRequest.deviceInfo))
            .setPlan(purchaseRequest.subscriptionPlan)
            .build()
    }
}
