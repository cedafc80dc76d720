/*
 * Keeps only products whose sku is among the repository's enabled ids, in their original order, so
 * an empty id set yields an empty list.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.functions.Function

internal class EnabledSkuFilter(
    private val skuProvider: HermesProductRepository
) : Function<List<HermesProduct>, List<HermesProduct>> {

    override fun apply(products: List<HermesProduct>): List<HermesProduct> {
        return products.filter { skuProvider.enabledIds.contains(it.sku) }
    }
}
