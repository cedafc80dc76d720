package billing.model

import io.reactivex.rxjava3.core.Single

/**
 * The store's billing as the app binds it: purchases, restores, prices and owned products.
 */
interface BillingRepository : Billing, BillingSource {
    fun getPurchasedProducts(): Single<List<PurchasedProduct>>
}
