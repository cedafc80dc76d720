/*
 * Exposes products as one shared stream. Lists from the ProductList section are filtered by
 * enabled SKUs, repriced through the pricer, sorted, saved to user preferences as JSON and
 * emitted. The stream first emits the list cached in preferences, and errors in the live chain are
 * logged before retryForever. replay(1).refCount() hands the latest list to each new subscriber
 * and keeps one upstream subscription while any subscriber remains.
 */
package app.hermes

import app.billing2.BillingPricer
import app.data.ProductListSection
import app.features.ProductRepository
import app.prefs.UserPreferences
import app.prefs.getString
import app.product.EnabledProductIds
import app.rx.Schedulers2
import app.sections.SectionRepository
import app.ui.retryForever
import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Provider
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class HermesProductRepository (
    private val hermes: SectionRepository,
    private val enabledProductIds: Provider<EnabledProductIds>,
    internal val pricesTransformer: BillingPricer,
    private val storage: UserPreferences,
    private val appSchedulers: Schedulers2,
    moshi: Moshi
): ProductRepository {

    /**
     * ProductRepository.find looks up the SKU in each list, and distinctUntilChanged suppresses
     * equal results, so subscribers only see changes for that one product.
     */
    override fun productBySkuStream(sku: String): Observable<Optional<Product>> =
        productListStream()
            .map(ProductBySkuMapper(sku))
            .distinctUntilChanged()

    /**
     * Kept above allProductsStream because properties initialize in declaration order, and that
     * stream's initializer hands this to its helpers.
     */
    internal val updateProductsEvents = PublishRelay.create<Unit>()
    /**
     * Serializes List<Product> for saveProducts.
     */
    internal val moshiAdapter = moshi.adapter<List<Product>>(Types.newParameterizedType(List::class.java, Product::class.java))

    /**
     * Backed by the preference string under KEY_PRODUCT_LIST through storage's delegate.
     */
    private var productList
            by storage.getString(KEY_PRODUCT_LIST)

    /**
     * The switchMap steps drop pricing work for an older list as soon as a newer one arrives. Both
     * doOnError loggers run on each error. The startWith branch reads the cached string once.
     * onErrorComplete turns a failed cache read into no emission rather than an error. The final
     * distinctUntilChanged suppresses a live list equal to the cached one.
     */
    private val allProductsStream = hermes.getSectionObservable<com.anchorfree.hermes.data.dto.ProductList>(ProductListSection.INSTANCE)
        .map(ProductListExtractor)
        .doOnNext(LoadedProductsLogger)
        .map(EnabledSkuFilter(this))
        .doOnNext(EnabledProductsLogger)
        .distinctUntilChanged()
        .switchMap(PricesRefreshMapper(this))
        .switchMap(BillingPricesUpdater(this))
        .map(ProductsSorter(this))
        .doOnNext(ProductsSaver(this))
        .map(ProductsEmitter)
        .doOnError(PricesLoadErrorLogger)
        .doOnError(ProductsErrorLogger)
        .retryForever()
        .startWith(
            storage
                .observeString(KEY_PRODUCT_LIST, "")
                .firstElement()
                .map(ListFilter(this))
                .doOnSuccess(WhitelistFlatMapper)
                .doOnSuccess(ProductsLoadedLogger)
                .onErrorComplete()
        )
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * Read from the provider on every access, so the next call sees any change to the enabled IDs.
     */
    internal val enabledIds: Set<String>
        get() = enabledProductIds.get().productIds

    // Empty lists are not cached.
    internal fun saveProducts(products: List<Product>) {
        // An empty list leaves the previously stored JSON in place, and that JSON is what the
        // startWith branch reads later.
        if (products.isNotEmpty()) {
            productList = moshiAdapter.toJson(products)
        }
    }

    override fun productListStream(): Observable<List<Product>> = allProductsStream
    /**
     * Returns the same stream as productListStream, which ProductsSorter has already ordered.
     */
    override fun productSortedListStream(): Observable<List<Product>> = productListStream()

    /**
     * interval first ticks after five seconds and then every five seconds on the computation
     * scheduler. Because interval never completes, this Completable runs until it is disposed.
     */
    override fun subscribeToLongPulling(): Completable = Observable
        .interval(5, TimeUnit.SECONDS, appSchedulers.computation())
        .doOnNext(UpdateProductsEventConsumer(this))
        .doOnDispose(LongPullingDisposeAction(0))
        .ignoreElements()

    companion object {
        // Preference key for the cached product JSON. Changing it leaves any existing cache
        // unread.
        const val KEY_PRODUCT_LIST = "com.anchorfree.hermes.HermesProductRepository.product_list_1"
    }
}
