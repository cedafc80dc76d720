package app.features

import app.product.Purchase
import io.reactivex.rxjava3.core.Completable

/**
 * Sends a store purchase to the backend.
 */
interface PurchaseRepository {
    fun purchase(purchase: Purchase): Completable
}
