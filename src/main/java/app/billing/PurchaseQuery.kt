/*
 * Given a BillingClient, produces a Single that fetches purchases through PurchasesRequest and
 * then removes pending ones with NotPendingFilter.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class PurchaseQuery(val billing: GoogleBillingManager) : Function<BillingClient, SingleSource<out List<Purchase>>> {
    override fun apply(t: BillingClient): SingleSource<out List<Purchase>> =
        Single.create(PurchasesRequest(t))
            .map(NotPendingFilter)
}
