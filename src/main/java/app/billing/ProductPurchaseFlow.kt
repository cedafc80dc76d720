/*
 * Given a BillingClient, looks up one product by id, takes its first details entry and runs the
 * purchase flow, yielding the resulting PurchaseData.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ProductPurchaseFlow(
    val billing: GoogleBillingManager,
    val productId: String,
    val activity: Activity,
) : Function<BillingClient, SingleSource<out PurchaseData>> {

    /**
     * The stages run strictly in order. An empty details list fails in FirstProductSelector, so
     * the billing screen is never launched in that case.
     */
    override fun apply(billingClient: BillingClient): SingleSource<out PurchaseData> {
        val singleSource = Single
            .create(ProductDetailsRequest(listOf(productId), billingClient))
            .map(FirstProductSelector)
            .flatMap(PurchaseFlow(billing, billingClient, activity))
        return singleSource
    }
}
