package billing.model

import android.app.Activity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Buying a product through the store, and restoring what the store account owns.
 */
interface Billing {
    fun purchase(
        sku: String,
        sourcePlacement: String,
        sourceAction: String,
        notes: String,
        activity: Activity
    ): Completable

    fun restorePurchases(sourcePlacement: String, sourceAction: String): Single<Unit>
}
