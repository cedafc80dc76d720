/*
 * Picks the first product whose isOptinTrial is true, giving absent for an empty list or when
 * nothing matches.
 */
package app.features

import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import com.google.common.base.asOptional
import io.reactivex.rxjava3.functions.Function

object FirstOptinProductMapper : Function<List<Product>, Optional<Product>> {

    override fun apply(products: List<Product>): Optional<Product> =
        products.firstOrNull { it.isOptinTrial }.asOptional()
}
