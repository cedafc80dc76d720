/*
 * Reverse-trial implementation that never asks to be shown and discards the purchased sku.
 */
package app.features

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class NoOpPromotions : ReverseTrialRepository {
    override fun shouldShow(): Observable<Boolean> = Observable.just(false)
    override fun onProductPurchased(sku: String): Completable = Completable.complete()
}
