package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2

/**
 * Debug-logs the picked list; items pass through doOnNext unchanged.
 */
object PurchaseScreenProductsLogger : Consumer<List<Product>> {
    override fun accept(it: List<Product>) = Logger2.Forest.d("purchase screen products: $it")
}
