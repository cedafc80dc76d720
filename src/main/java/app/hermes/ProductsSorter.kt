package app.hermes

import io.reactivex.rxjava3.functions.Function

/**
 * Puts the products in the config's order (HermesProduct.order, ascending; equal orders keep
 * their place).
 */
internal class ProductsSorter(
    private val repository: HermesProductRepository
) : Function<PricesUpdateResult, PricesUpdateResult> {
    override fun apply(result: PricesUpdateResult): PricesUpdateResult =
        result.copy(products = result.products.sortedBy { it.order })
}
