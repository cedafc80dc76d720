/*
 * Maps a product list to an Optional holding the product with the given SKU, delegating the lookup
 * to ProductRepository.find.
 */
package app.hermes

import app.features.ProductRepository
import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

class ProductBySkuMapper(
    private val sku: String
): Function<List<Product>, Optional<Product>> {
    override fun apply(prices: List<Product>): Optional<Product> {
        return ProductRepository.find(prices, sku)
    }
}
