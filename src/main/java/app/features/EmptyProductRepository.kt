/*
 * No-op ProductRepository in which every stream emits one fixed value and completes, and every
 * action completes at once without doing work. Both productBySkuStream variants are overridden
 * directly, so they never go through productListStream as the interface defaults do.
 */
package app.features

import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

internal class EmptyProductRepository : ProductRepository {

    override fun productListStream(): Observable<List<Product>> =
        Observable.just<List<Product>>(emptyList())

    override fun productSortedListStream(): Observable<List<Product>> =
        Observable.just<List<Product>>(emptyList())

    override fun productBySkuStream(sku: String): Observable<Optional<Product>> =
        Observable.just(Optional.absent<Product>())

    override fun productBySkuStream(skus: List<String>): Observable<List<Product>> =
        Observable.just<List<Product>>(emptyList())

    override fun buyProduct(
        productSku: String,
        sourcePlacement: String,
        sourceAction: String,
        notes: String
    ): Completable = Completable.complete()

    /**
     * Overrides the interface default, which throws UnsupportedOperationException, so callers of
     * the shared EMPTY instance get a completed Completable instead.
     */
    override fun subscribeToLongPulling(): Completable = Completable.complete()

}
