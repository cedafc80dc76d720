package purchase

import com.google.common.base.e1_2
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import product.Purchase
import util.HashUtils

class PurchaseErrorHandler(purchase: Purchase,
                           private val purchaseRepository: PurchaseRepositoryImpl
                           ) : Consumer<Throwable> {
    /**
     * Only logs the failure; doOnError does not consume it, so the error still reaches the
     * subscriber.
     */
    override fun accept(it: Throwable) {
        Logger.w(it, "Purchase failed :: ${it.message}")
        val value = e1_2.getValue(purchaseRepository.apiErrorEventFactory)
        // A present value is treated as an invalid state.
        if (value != null) {
            HashUtils.castValue(value)
            throw NullPointerException()
        }
    }
}
