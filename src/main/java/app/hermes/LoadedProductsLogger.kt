/*
 * Side-effect consumer that logs products as first loaded, in short form, as step one of the
 * prices log sequence.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import com.anchorfree.hermes.data.dto.shortLog
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

internal object LoadedProductsLogger : Consumer<List<HermesProduct>> {
    override fun accept(it: List<HermesProduct>) {
        Timber.d("#PRICES >> (1) loaded from hermes ${it.shortLog}")
    }
}
