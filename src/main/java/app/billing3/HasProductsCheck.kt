/*
 * Maps a product list to true when it holds at least one product.
 */
package app.billing3

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Function

object HasProductsCheck : Function<List<Product>, Boolean> {
    override fun apply(it: List<Product>) = it.isNotEmpty()
}
