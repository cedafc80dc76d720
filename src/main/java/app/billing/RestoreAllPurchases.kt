/*
 * Records every purchase from a restore as a restore purchase and emits a single Unit once all
 * records complete.
 */
package app.billing

import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class RestoreAllPurchases(
    private val billingManager: GoogleBillingManager,
    private val sourcePlacement: String,
    private val sourceAction: String,
) : Function<List<Purchase>, SingleSource<out Unit>> {
    override fun apply(toSendPurchases: List<Purchase>): SingleSource<out Unit> {
        // flatMapCompletable subscribes to all records without waiting for each to finish and
        // fails as soon as any record fails; an empty list completes at once.
        return Observable.fromIterable(toSendPurchases)
            .flatMapCompletable(
                RestorePurchaseMapper(
                    billingManager,
                    sourcePlacement,
                    sourceAction
                )
            )
            .andThen(Single.just(Unit))
    }
}
