/*
 * Converts each Play Billing Purchase into a PurchasedProduct through asPurchasedProduct, keeping
 * list order and size.
 */
package app.billing

import billing.model.PurchasedProduct
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.functions.Function

internal object PurchaseMapper : Function<List<Purchase>, List<PurchasedProduct>> {

    override fun apply(t: List<Purchase>): List<PurchasedProduct> = t.map(Purchase::asPurchasedProduct)

}
