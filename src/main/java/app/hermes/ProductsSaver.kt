package app.hermes

import io.reactivex.rxjava3.functions.Consumer

/**
 * Caches the products once the store's prices are on them; a pass without them leaves the cache
 * as it was.
 */
internal class ProductsSaver(
    private val repository: HermesProductRepository
) : Consumer<PricesUpdateResult> {
    override fun accept(result: PricesUpdateResult) {
        if (result.success) {
            repository.saveProducts(result.products.map { it.asProduct() })
        }
    }
}
