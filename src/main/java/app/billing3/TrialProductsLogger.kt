/*
 * Writes each emitted trial product list to the Timber debug log without changing it.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

object TrialProductsLogger : Consumer<List<Product>> {
    override fun accept(it: List<Product>) = Timber.Forest.d("trial products: $it")
}
