package app.hermes

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Logs that the cached product list was read.
 */
internal object WhitelistFlatMapper : Consumer<List<Product>> {
    override fun accept(products: List<Product>) {
        Timber.d("#PRICES >> cached product list read: ${products.size} products")
    }
}
