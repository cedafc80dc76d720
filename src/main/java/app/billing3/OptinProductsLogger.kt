package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2

/**
 * Debug-logs each emitted list; as a doOnNext consumer it leaves items unchanged.
 */
object OptinProductsLogger : Consumer<List<Product>> {
    override fun accept(it: List<Product>) = Logger2.Forest.d("optin products: $it")
}
