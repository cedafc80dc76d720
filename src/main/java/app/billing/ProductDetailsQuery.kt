/*
 * Turns a BillingClient into a Single that requests details for the given product ids, so a
 * flatMap can chain it after a client is obtained.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ProductDetailsQuery(
    val billing: GoogleBillingManager,
    val productIds: List<String>
) : Function<BillingClient, SingleSource<out List<ProductDetails>>> {
    /**
     * Single.create runs the request once per subscription, not when apply is called.
     */
    override fun apply(t: BillingClient): SingleSource<out List<ProductDetails>> =
        Single.create(ProductDetailsRequest(productIds, t))

}
