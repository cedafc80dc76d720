/*
 * Lazily created consumer that logs, at debug level, the short form of a product list loaded from
 * the preference cache.
 */
package app.hermes

import timber.log.Timber.Forest
import app.product.shortLog
import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer

internal val ProductsLoadedLogger by lazy {
    Consumer<List<Product>> {
        Forest.d("#PRICES >> (5) Loaded from cache ${it.shortLog}")
    }
}
