/*
 * Returns an empty fallback product list, so callers find no fallback products.
 */
package app.features

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.core.Single

class NoOpProducts : FallbackProductRepository {
    override fun getFallbackProducts(): Single<List<Product>> =
        Single.just(emptyList())
}
