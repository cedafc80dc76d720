/*
 * Unwraps a ProductList payload into its plain list of products for the rest of the pipeline.
 */
package app.hermes

import com.anchorfree.hermes.data.dto.HermesProduct
import com.anchorfree.hermes.data.dto.ProductList
import io.reactivex.rxjava3.functions.Function

internal object ProductListExtractor : Function<ProductList, List<HermesProduct>> {
    override fun apply(it: ProductList) = it.productList
}
