package app.features

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The reverse-trial offer: whether to show it, and what to do once a product is bought.
 */
interface ReverseTrialRepository {
    fun shouldShow(): Observable<Boolean>

    fun onProductPurchased(sku: String): Completable

    companion object {
        /** The repository used when none is bound: never shows, does nothing on a purchase. */
        val EMPTY: ReverseTrialRepository = NoOpPromotions()
    }
}
