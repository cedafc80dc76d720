/*
 * Maps chosen product details to a Single of the next PurchaseData that the manager's relay emits.
 * The billing screen is launched only when that Single is subscribed.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class PurchaseFlow(
    val billing: GoogleBillingManager,
    val billingClient: BillingClient,
    val activity: Activity,
) : Function<ProductDetails, SingleSource<out PurchaseData>> {

    override fun apply(productDetails: ProductDetails): SingleSource<out PurchaseData> {
        val dataSource = billing.purchaseDataRelay
        // doOnSubscribe ties the launch to subscription rather than to apply. firstOrError keeps
        // only the first relay value, so one launch yields one result.
        val relay = dataSource
            .firstOrError()
            .doOnSubscribe(LaunchBillingFlow(billing, billingClient, activity, productDetails))

        return relay
    }
}
