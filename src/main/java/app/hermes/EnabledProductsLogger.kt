/*
 * Side-effect consumer that logs the enabled product list in short form as step two of the prices
 * log sequence.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import com.anchorfree.hermes.data.dto.shortLog
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object EnabledProductsLogger : Consumer<List<HermesProduct>> {
    override fun accept(it: List<HermesProduct>) {
        Timber.d("#PRICES >> (2) enabled ${it.shortLog}")
    }
}
