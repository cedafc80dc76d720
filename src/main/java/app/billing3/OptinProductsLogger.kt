/*
 * Writes each emitted optin product list to the Timber debug log without changing it.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object OptinProductsLogger : Consumer<List<Product>> {
    override fun accept(it: List<Product>) = Timber.Forest.d("optin products: $it")
}
