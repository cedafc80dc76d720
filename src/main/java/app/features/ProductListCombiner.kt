/*
 * Flattens combineLatest results, kept in source order, into the products that are present,
 * skipping absent ones.
 */
package app.features

import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

object ProductListCombiner : Function<Array<Any>, List<Product>> {
    override fun apply(results: Array<Any>): List<Product> {
        // Example: [present(A), absent, present(C)] gives [A, C].
        @Suppress("UNCHECKED_CAST")
        return results.map { it as Optional<Product> }.filter { it.isPresent }.map { it.get() }
    }
}
