package billing.model

import app.ui.asFormattedPrice

/**
 * Example: 1_999_999 micros gives 199 whole cents, formatted as 1.99; sub-cent remainders are
 * dropped.
 */
data class PricingPhase(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val billingPeriod: String,
    val hermesDuration: Int?,
    val hermesDurationUnit: String?,
) {
    // Whole cents first (integer division), then to currency units
    val formattedPrice: String get() = (priceAmountMicros / 10000 / 100.0).asFormattedPrice(priceCurrencyCode)
}
