package app.hermes

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

/**
 * Reads the cached product list back from its JSON. An empty or unreadable cache throws, which
 * the caller skips.
 */
internal class ListFilter(
    private val repository: HermesProductRepository
) : Function<String, List<Product>> {
    override fun apply(json: String): List<Product> = requireNotNull(repository.moshiAdapter.fromJson(json))
}
