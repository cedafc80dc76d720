/*
 * Marks a successfully priced product list as an update result with the success flag set to true.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.functions.Function

internal object GoogleProductsToResult : Function<List<HermesProduct>, PricesUpdateResult> {
    override fun apply(googleProducts: List<HermesProduct>) = PricesUpdateResult(googleProducts, true)
}
