package app.features

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.core.Single

class NoOpProducts : FallbackProductRepository {
    /**
     * No fallback products. Each subscription gets an empty list.
     */
    override val fallbackProducts: Single<List<Product>>
        get() = Single.just(emptyList())
}
