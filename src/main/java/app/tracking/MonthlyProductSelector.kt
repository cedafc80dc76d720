/*
 * Picks the first one-month subscription from a product list. The result is absent when the list
 * is empty or no product matches.
 */
package app.tracking

import com.anchorfree.architecture.data.Product
import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Function

object MonthlyProductSelector : Function<List<Product>, Optional<Product>> {
    override fun apply(products: List<Product>): Optional<Product> {
        return Optional.fromNullable(products.firstOrNull { it.isMonthSubscription(1) })
    }
}
