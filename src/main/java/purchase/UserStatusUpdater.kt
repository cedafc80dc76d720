/*
 * On a successful purchase call, it tracks the response event, then tells the account repository
 * that the purchase completed and passes it the returned User to update the user status.
 */
package purchase

import com.anchorfree.kraken.client.User
import io.reactivex.rxjava3.functions.Consumer
import app.product.Purchase

class UserStatusUpdater(
    private val purchase: Purchase,
    private val purchaseRepository: PurchaseRepositoryImpl
) : Consumer<User> {
    override fun accept(it: User) {
        purchaseRepository.trackPurchaseResponse(purchase)
        purchaseRepository.userAccountRepository.onPurchaseCompleted()
        purchaseRepository.userAccountRepository.updateUserStatus(it)
    }
}
