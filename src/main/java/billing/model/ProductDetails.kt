/*
 * Groups a product's id with its optional full and introductory pricing.
 */
package billing.model

data class ProductDetails(
    val productId: String,
    val maxPricing: PricingPhase?,
    val introPrice: PricingPhase?,
    val isTrialOfferAvailable: Boolean,
    val isIntroPriceAvailable: Boolean,
)
