/*
 * Runs when the purchase call is subscribed: it marks the purchase as started unless it is a
 * restore, then tracks a request event for every purchase, restores included.
 */
package purchase

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.product.Purchase

class PurchaseSubscribeHandler(private val purchase: Purchase,
                               private val purchaseRepository: PurchaseRepositoryImpl
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        if (!purchase.isRestore) {
            purchaseRepository.userAccountRepository.onPurchaseStarted()
        }
        purchaseRepository.trackPurchaseEvent(
            purchaseRepository.eventPurchaseProvider.createPurchaseRequestEvent(
                purchase
            )
        )
    }
}
