/*
 * Groups the product identifiers enabled for each offer type and merges them into one set holding
 * every identifier that is not null.
 */
package app.product

data class EnabledProductIds(
    val optinProducts: Set<String>,
    val paywallProducts: Set<String>,
    val promoProducts: Set<String>,
    val tryForFree: Set<String>,
    val monthlyProduct: String?,
    val annualProduct: String?,
    val annualProduct2: String?,
    val monthlyTrial: String?,
    val annualTrial: String?,
    val monthlyReverseTrial: String?,
    val annualReverseTrial: String?

) {
    /**
     * Null single slots are dropped, and an id used in several slots or sets appears once, e.g. a
     * promo id equal to monthlyProduct.
     */
    val productIds = setOfNotNull(
        monthlyProduct, annualProduct, annualProduct2, monthlyTrial, annualTrial, monthlyReverseTrial, annualReverseTrial,
        *promoProducts.toTypedArray(), *optinProducts.toTypedArray(), *paywallProducts.toTypedArray(), *tryForFree.toTypedArray()
    )
}
