package app.features2

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The purchase flow used when none is bound (PurchaseFlowDefaults.EMPTY): nothing to buy, purchase
 * unavailable, and buying or restoring completes without doing anything, like the empty product
 * repository.
 */
class ProductDuration : PurchaseFlowRepository {
    override fun buyProduct(str: String, str2: String, str3: String, str4: String): Completable = Completable.complete()

    override fun isPurchaseAvailable(): Observable<Boolean> = Observable.just(false)

    override fun optinProductsStream(): Observable<List<Product>> = Observable.just(emptyList())

    override fun orderedPurchasableProductsStream(): Observable<List<Product>> = Observable.just(emptyList())

    override fun paywallProductsStream(): Observable<List<Product>> = Observable.just(emptyList())

    override fun promoProductsStream(): Observable<List<Product>> = Observable.just(emptyList())

    override fun trialProductsStream(): Observable<List<Product>> = Observable.just(emptyList())

    override fun restorePurchases(str: String, str2: String): Completable = Completable.complete()

    override fun restorePurchasesOnUpdateUser(str: String, str2: String): Completable = Completable.complete()
}
