/*
 * Records one restored purchase through the manager, marked as a restore with empty notes, as the
 * per-item step of RestoreAllPurchases.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

class RestorePurchaseMapper(
    private val billingManager: GoogleBillingManager,
    private val sourcePlacement: String,
    private val sourceAction: String,
) : Function<Purchase, CompletableSource> {
    override fun apply(purchase: Purchase): CompletableSource {
        return billingManager.recordPurchase(purchase, sourcePlacement, sourceAction, true, "")
    }
}
