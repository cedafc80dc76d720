/*
 * Turns the result of a purchase flow into a Completable: a user cancel throws
 * PurchaseCanceledException, any other non-OK code throws BillingResultException, and OK records
 * the purchase and then notifies the reverse trial repository.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import app.exception.BillingResultException
import app.exception.PurchaseCanceledException
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class PurchaseAcknowledger(
    private val billingManager: GoogleBillingManager,
    private val sourcePlacement: String,
    private val sourceAction: String,
    private val notes: String,
    private val sku: String,
) : Function<PurchaseData, CompletableSource> {
    override fun apply(it: PurchaseData): CompletableSource {
        val response = it.billingResult.responseCode
        if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
            throw PurchaseCanceledException
        }

        if (response != BillingClient.BillingResponseCode.OK) {
            throw BillingResultException(response, it.billingResult)
        }

        // Only the first purchase in the update is recorded.
        val purchase = it.purchases[0]
        val completable = billingManager.recordPurchase(purchase, sourcePlacement, sourceAction, false, notes)

        // onProductPurchased is called while this chain is built, but its Completable is
        // subscribed only after recordPurchase completes, so a failed record skips it.
        return completable
            .andThen(
                billingManager.reverseTrialRepository.onProductPurchased(sku)
            )
    }
}
