/*
 * Re-emits the same product list once right away and again on every repository update event, so
 * downstream pricing reruns each time an update is signalled.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class PricesRefreshMapper(
    private val repository: HermesProductRepository
) : Function<List<HermesProduct>, ObservableSource<List<HermesProduct>>> {

    override fun apply(hermesProducts: List<HermesProduct>) =
        repository.updateProductsEvents
            .startWithItem(Unit)
            .map(ProductListSupplier(hermesProducts))
}
