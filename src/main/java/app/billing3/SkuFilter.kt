/*
 * Keeps products whose id is in the SKU set, in their original order; an empty set keeps none.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

class SkuFilter(private val skus: Set<String>) : Function<List<Product>, List<Product>> {
    override fun apply(it: List<Product>): List<Product> = it.filter { skus.contains(it.id) }
}
