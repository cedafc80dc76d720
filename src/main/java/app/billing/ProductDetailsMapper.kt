/*
 * Converts Play Billing product details into the app's billing model ProductDetails through
 * asDomainProductDetails, one per input element and in the same order.
 */
package app.billing

import com.android.billingclient.api.ProductDetails as BillingProductDetails
import billing.model.ProductDetails
import io.reactivex.rxjava3.functions.Function

internal object ProductDetailsMapper : Function<List<BillingProductDetails>, List<ProductDetails>> {

    override fun apply(t: List<BillingProductDetails>): List<ProductDetails> = t.map(BillingProductDetails::asDomainProductDetails)

}
