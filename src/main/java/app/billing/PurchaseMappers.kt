package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import billing.model.PurchasedProduct
import app.product.Purchase as Purchase2
import timber.log.Timber
import app.vpn.PurchaseType

/**
 * Restored purchases get an empty purchase id and are flagged as restores. All other fields come
 * from the purchase itself.
 */
fun Purchase.asDomainRestore(sourceAction: String, sourcePlacement: String, notes: String): Purchase2 {
    return this.asDomain("", true, sourceAction, sourcePlacement, notes)
}

fun Purchase.asDomain(purchaseId: String,
                      isRestore: Boolean,
                      sourceAction: String,
                      sourcePlacement: String,
                      notes: String): Purchase2 {
    // Only the first product id is kept. An empty product list throws NoSuchElementException, and
    // a null orderId throws NullPointerException.
    return Purchase2(purchaseId,
                     products.first(),
                     orderId!!,
                     PurchaseType.GOOGLE,
                     originalJson,
                     signature,
                     isRestore,
                     sourceAction,
                     sourcePlacement,
                     notes)
}

/**
 * Maps a [Purchase] to a [PurchasedProduct]; the purchase type is always [PurchaseType.GOOGLE].
 */
fun Purchase.asPurchasedProduct(): PurchasedProduct = PurchasedProduct(
    orderId = orderId!!,
    originalJson = originalJson,
    signature = signature,
    products = products,
    packageName = packageName,
    purchaseTime = purchaseTime,
    type = PurchaseType.GOOGLE,
)

/**
 * Converts a billing pricing phase into the domain [billing.model.PricingPhase].
 *
 * The period count and unit are read from the second and third characters of the billing period (e.g. "P1M").
 */
fun ProductDetails.PricingPhase.asDomainPricingPhase(): billing.model.PricingPhase = billing.model.PricingPhase(priceAmountMicros=priceAmountMicros,
                                                                                                      priceCurrencyCode=priceCurrencyCode,
                                                                                                      billingPeriod=billingPeriod,
                                                                                                      hermesDuration=billingPeriod[1].digitToIntOrNull(),
                                                                                                      hermesDurationUnit=when (billingPeriod[2]) {
                                                                                                          'D' -> "DAY"
                                                                                                          'W' -> "WEEK"
                                                                                                          'M' -> "MONTH"
                                                                                                          'Y' -> "YEAR"
                                                                                                          else -> null
                                                                                                      }).also { Timber.d("PricingPhase >>>> $it") }

/**
 * Converts billing [ProductDetails] into app-domain [billing.model.ProductDetails].
 *
 * - The main pricing phase is the most expensive phase of the offer whose most expensive phase is highest.
 * - Intro pricing is exposed separately via [getIntroPricing] and then converted to the introductory pricing phase.
 * - Throws [NoSuchElementException] when there are no offers or the selected offer has no pricing phases.
 */
fun ProductDetails.asDomainProductDetails(): billing.model.ProductDetails {
    Timber.d("PRODUCTS >>> asDomainProductDetails >> $this; subscriptionOfferDetails=${this.subscriptionOfferDetails?.joinToString()}")

    // A null offer list becomes empty, so missing offers fail in maxBy below rather than with a
    // null dereference.
    val offers = subscriptionOfferDetails ?: emptyList()

    /**
     * "Best Base Offer" heuristic:
     * - Choose the offer whose most expensive phase is most expensive.
     *   (i.e. maximize max(priceAmountMicros) within offer.pricingPhases)
     */
    val bestBaseOffer = offers.maxBy { offer ->
        offer.pricingPhases.pricingPhaseList.maxBy { it.priceAmountMicros }.priceAmountMicros
    }
    // Example: offers with phases [0, 9990000] and [4990000] micros select the first offer, and
    // its 9990000 phase becomes the main price.
    val pricingPhase = bestBaseOffer.pricingPhases.pricingPhaseList.maxBy { it.priceAmountMicros }.asDomainPricingPhase()

    // Both availability flags read offer tags only, not phase prices. A null offer list yields
    // false for both.
    return billing.model.ProductDetails(productId =productId,
                                            maxPricing=pricingPhase,
                                            introPrice=this.getIntroPricing()?.asDomainPricingPhase(),
                                            isTrialOfferAvailable= this.subscriptionOfferDetails?.any { "freetrial" in it.offerTags } ?: false,
                                            isIntroPriceAvailable=this.subscriptionOfferDetails?.any { "introprice" in it.offerTags } ?: false)
}

/**
 * Determines the intro pricing phase.
 *
 * When any offer has two or more pricing phases, returns the cheapest phase of the offer whose cheapest
 * phase is lowest; otherwise (or when there are no offers) returns null.
 */
fun ProductDetails.getIntroPricing(): ProductDetails.PricingPhase? {
    return this.subscriptionOfferDetails?.let { offers ->
        if (offers.isEmpty()) return@getIntroPricing null
        // Only the check needs a multi-phase offer. The minimum is then taken across all offers,
        // including single-phase ones.
        if (offers.any { it.pricingPhases.pricingPhaseList.size >= 2 }) { //Enable Intro pricing
            // Example: offers with phases [0, 9990000] and [4990000] return the 0-micros phase. An
            // offer with no phases throws NoSuchElementException.
            return offers.minBy { it.pricingPhases.pricingPhaseList.minBy { phase -> phase.priceAmountMicros }.priceAmountMicros }.pricingPhases.pricingPhaseList.minBy { it.priceAmountMicros }
        }
        // Offers exist but all are single-phase, so no intro pricing is reported.
        null
    }
}
