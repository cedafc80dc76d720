/*
 * Passes a non-empty purchase list through unchanged and throws RestoreEmptyException for an empty
 * one, so a restore fails before anything is recorded; both cases are logged.
 */
package app.billing

import com.android.billingclient.api.Purchase
import app.exception.RestoreEmptyException
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

object RestorePurchasesFilter : Function<List<Purchase>, List<Purchase>> {
    override fun apply(purchases: List<Purchase>): List<Purchase> {
        if (purchases.isEmpty()) {
            Timber.i("google account doesn't have a purchase to restore")
            throw RestoreEmptyException
        } else {
            Timber.i("google account has purchases to restore: $purchases")
            return purchases
        }
    }
}
