/*
 * Defines the product repository contract, with defaults that derive SKU lookups from
 * productListStream, plus a shared no-op instance. Single-SKU streams map every emitted list
 * through ProductListFinder; multi-SKU streams combine those per-SKU streams through
 * ProductListCombiner. find performs the case-insensitive id match for both.
 */
package app.features

import timber.log.Timber as Logger
import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import com.google.common.base.asOptional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface ProductRepository {

    fun productListStream(): Observable<List<Product>>

    fun productSortedListStream(): Observable<List<Product>>

    /**
     * Re-emits only when the found product changes under Optional equality, so a new list with the
     * same match is suppressed.
     */
    fun productBySkuStream(sku: String): Observable<Optional<Product>> =
        productListStream()
            .map(ProductListFinder(sku))
            .distinctUntilChanged()

    fun productBySkuStream(skus: List<String>): Observable<List<Product>> =
        if (skus.isEmpty()) {
            Observable.just<List<Product>>(emptyList())
        } else Observable.combineLatest(
            skus.map { productBySkuStream(it) },
            ProductListCombiner
        ).distinctUntilChanged()

    fun buyProduct(
        productSku: String,
        sourcePlacement: String,
        sourceAction: String,
        notes: String
    ): Completable =
        Completable.complete()

    /**
     * Each access builds a new stream, and that stream has no repeat filtering.
     */
    val optinProduct: Observable<Optional<Product>>
        get() = productListStream().map(FirstOptinProductMapper)

    fun subscribeToLongPulling(): Completable {
        throw UnsupportedOperationException()
    }

    companion object {

        val EMPTY: ProductRepository = EmptyProductRepository()

        /**
         * Matches ids ignoring case, so sku "PRO" finds id "pro". Only the first match is kept,
         * and every lookup is logged at debug level.
         */
        fun find(list: List<Product>, sku: String): Optional<Product> {
            var found: Product? = null
            list.firstOrNull { it.id.equals(sku, ignoreCase = true) }?.also {
                found = it
            }
            Logger.d("Searching sku:$sku. Result:$found")
            return found.asOptional()
        }
    }
}
