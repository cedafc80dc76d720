/*
 * Drops trial products from a list, letting the selector held by the given ProductStreamsImpl
 * decide which are trials.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

class NonTrialProductsFilter(private val streams: ProductStreamsImpl) : Function<List<Product>, List<Product>> {
    override fun apply(it: List<Product>): List<Product> =
        it.filter { !streams.productOrderUseCase.isTrialProduct(it) }
}
