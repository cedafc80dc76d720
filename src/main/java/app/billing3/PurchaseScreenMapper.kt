/*
 * Delegates to the selector's getPurchaseScreenProducts so that choice can run as an RxJava map
 * step.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

class PurchaseScreenMapper(private val productOrderUseCase: app.features2.ProductSelector) : Function<List<Product>, List<Product>> {
    override fun apply(p0: List<Product>): List<Product> {
        return productOrderUseCase.getPurchaseScreenProducts(p0)
    }
}
