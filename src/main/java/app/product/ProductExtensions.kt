/*
 * Product helpers for analytics labels, display prices and logging.
 */
package app.product

import com.anchorfree.architecture.data.Product

import app.ui.asFormattedPrice

val Product.analyticsSourceAction
    get() = if (isAnnualOptinTrial() || isMonthlyOptinTrial()) "btn_start_trial" else "btn_start_subscription"

val Product.readableIntroPrice: String
    get() = introPrice ?: 0.0.asFormattedPrice(currency.orEmpty())

val Collection<Product>.shortLog: String
    get() = "[${this.size}] products: ${this.joinToString(transform = ProductShortLogMapper)}"

/**
 * Missing monthly prices count as zero, and an empty list gives 0.0; for example, 4.99 a month
 * yields 59.88.
 */
fun List<Product>.maxPricePerYear(): Double {
    return this.map { (it.pricePerMonthRaw ?: 0.0) * 12 }.maxOrNull() ?: 0.0
}
