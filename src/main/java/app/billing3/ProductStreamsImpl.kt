/*
 * Serves the product catalogue as RxJava streams for purchase screens and purchase availability,
 * and hands purchases to the product repository. Each product stream starts from productsOrEmpty,
 * then narrows the list by SKU set, trial flag or the selector's purchase-screen picks and logs
 * the result. The trial filters read the selector back through productOrderUseCase.
 */
package app.billing3

import app.features.GooglePlayServicesRepository
import app.features.ProductRepository
import app.features2.PurchaseAvailability
import app.features2.PurchaseRepository
import javax.inject.Provider
import app.product.EnabledProductIds
import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class ProductStreamsImpl(
    private val productRepository: ProductRepository,
    internal val productOrderUseCase: app.features2.ProductSelector,
    private val googlePlayServicesRepository: GooglePlayServicesRepository,
    private val enabledProductIdsProvider: Provider<EnabledProductIds>
) : PurchaseRepository, PurchaseAvailability {

    override fun buyProduct(productSku: String, sourcePlacement: String, sourceAction: String, notes: String): Completable {
        return productRepository.buyProduct(productSku, sourcePlacement, sourceAction, notes)
    }

    /**
     * Pairs Play services availability with whether the purchase-screen list is non-empty and
     * passes both to PurchaseAvailabilityCombiner; an error on either side becomes false, and
     * nothing emits until both sources have emitted once.
     */
    override fun isPurchaseAvailable(): Observable<Boolean> {
        return Observable.combineLatest(
            googlePlayServicesRepository.isAvailable.toObservable().onErrorReturnItem(false),
            orderedPurchasableProductsStream()
                .map(HasProductsCheck)
                .onErrorReturn(ErrorToFalse),
            PurchaseAvailabilityCombiner.INSTANCE
        )
    }

    override fun optinProductsStream(): Observable<List<Product>> {
        // Reads the enabled SKUs from the provider once per call, when the stream is built, not
        // per emission.
        return filteredProductsStream(enabledProductIdsProvider.get().optinProducts)
            .doOnNext(OptinProductsLogger)
    }

    override fun orderedPurchasableProductsStream(): Observable<List<Product>> {
        // Trials are removed before the selector picks, so it chooses only among non-trial
        // products.
        return productsOrEmpty()
            .map(NonTrialProductsFilter(this))
            .map(PurchaseScreenMapper(productOrderUseCase))
            .doOnNext(PurchaseScreenProductsLogger)
    }

    override fun paywallProductsStream(): Observable<List<Product>> {
        return filteredProductsStream(enabledProductIdsProvider.get().paywallProducts)
            .doOnNext(PaywallProductsLogger)
    }

    override fun promoProductsStream(): Observable<List<Product>> {
        return filteredProductsStream(enabledProductIdsProvider.get().promoProducts)
            .doOnNext(PromoProductsLogger)
    }

    override fun trialProductsStream(): Observable<List<Product>> {
        return productsOrEmpty()
            .map(TrialProductsFilter(this))
            .doOnNext(TrialProductsLogger)
    }

    fun filteredProductsStream(skus: Set<String>): Observable<List<Product>> {
        return productsOrEmpty()
            .map(SkuFilter(skus))
    }

    fun productsOrEmpty(): Observable<List<Product>> {
        // Turns a repository error into one empty list followed by completion, so downstream
        // filters see an empty list instead of an error.
        return productRepository
            .productListStream()
            .onErrorReturnItem(listOf())
    }
}
