/*
 * Lets a purchase click through only when its product is not equal to Product.EMPTY_PRODUCT.
 */
package app.tracking

import com.anchorfree.architecture.data.Product
import io.reactivex.rxjava3.functions.Predicate

object ProductNotEmptyFilter : Predicate<PurchaseClickUiEvent> {
    override fun test(it: PurchaseClickUiEvent): Boolean {
        return it.product != Product.EMPTY_PRODUCT
    }
}
