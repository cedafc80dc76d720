package app.hermes

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the priced hermes products into the app's products, in the same order.
 */
internal object ProductsEmitter : Function<PricesUpdateResult, List<Product>> {
    override fun apply(result: PricesUpdateResult): List<Product> = result.products.map { it.asProduct() }
}
