/*
 * Looks up one fixed sku in each product list it receives, delegating the match to
 * ProductRepository.find.
 */
package app.features

import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

class ProductListFinder(private val sku: String) : Function<List<Product>, Optional<Product>> {
    override fun apply(products: List<Product>): Optional<Product> = ProductRepository.find(products, sku)
}
