/*
 * Drops pending purchases and keeps the rest, in input order, in a new list.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.functions.Function
import org.json.JSONObject

internal object NotPendingFilter : Function<List<Purchase>, List<Purchase>> {
    override fun apply(t: List<Purchase>): List<Purchase> = ArrayList<Purchase>().apply {
        t.forEach {
            // A raw purchase state of 4 marks a pending purchase.
            val state = (JSONObject(it.originalJson).optInt("purchaseState", Purchase.PurchaseState.PURCHASED))
            if (state != 4) {
                add(it)
            }
        }
    }
}
