package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2

/**
 * Debug-logs each paywall list; doOnNext passes items on unchanged.
 */
object PaywallProductsLogger : Consumer<List<Product>> {
    override fun accept(it: List<Product>) = Logger2.Forest.d("paywall products: $it")
}
