/*
 * Rx flatMap step that asks the repository's prices transformer to fill billing prices and offers
 * into the given products and wraps the outcome in a PricesUpdateResult.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

internal class BillingPricesUpdater(
    private val repository: HermesProductRepository
) : Function<List<HermesProduct>, ObservableSource<PricesUpdateResult>> {

    override fun apply(hermesProducts: List<HermesProduct>): ObservableSource<PricesUpdateResult> {
        Timber.d("update price and offers")
        return repository.pricesTransformer.setPricesAndOffersFromBilling(hermesProducts)
            .map(GoogleProductsToResult)
            .toObservable()
            .onErrorReturnItem(PricesUpdateResult(hermesProducts, false))
    }
}
