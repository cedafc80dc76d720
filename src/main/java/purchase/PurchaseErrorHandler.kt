package purchase

import com.google.common.base.Optional
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import app.product.Purchase
import com.google.common.base.value

/**
 * Logs a failed purchase call, then throws when the repository's apiErrorEventFactory Optional
 * yields a non-null value.
 */
class PurchaseErrorHandler(purchase: Purchase,
                           private val purchaseRepository: PurchaseRepositoryImpl
                           ) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Logging comes before the check, so every failure is recorded even when the handler then
        // throws.
        Timber.w(it, "Purchase failed :: ${it.message}")
        val value = purchaseRepository.apiErrorEventFactory.value
        // A present value is treated as an invalid state.
        if (value != null) {
            throw NullPointerException()
        }
    }
}
