/*
 * Ignores its Unit trigger and always returns the product list captured at construction.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.functions.Function

internal class ProductListSupplier(
    private val hermesProducts: List<HermesProduct>
) : Function<Unit, List<HermesProduct>> {

    override fun apply(it: Unit) = hermesProducts
}
