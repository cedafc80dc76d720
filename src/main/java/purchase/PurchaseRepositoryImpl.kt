/*
 * Sends a store purchase to the backend API and attaches tracking and account updates through
 * handler classes that call back into this repository.
 */
package purchase

import app.vpn.ApiWrapper
import com.google.common.base.Optional
import app.events.UcrEvent
import app.features.PurchaseRepository
import app.features.UserAccountRepository
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber
import app.product.Purchase
import app.rx.Schedulers2
import tracking.source.UcrDispatcher

/**
 * Called by UserStatusUpdater after the API call succeeds.
 */
fun PurchaseRepositoryImpl.trackPurchaseResponse(purchase: Purchase) {
    trackPurchaseEvent(
        eventPurchaseProvider.createPurchaseResponseEvent(
            purchase
        )
    )
}

class PurchaseRepositoryImpl(
    private val clientApi: ApiWrapper,
    internal val userAccountRepository: UserAccountRepository,
    internal val apiErrorEventFactory: Optional<*>,
    private val appSchedulers: Schedulers2,
    private val ucr: UcrDispatcher,
    internal val eventPurchaseProvider: PurchaseEventProvider
) : PurchaseRepository {
    fun trackPurchaseEvent(event: UcrEvent) {
        ucr.trackEvent(event)
        Timber.d("Tracked :: ${event}")
    }

    override fun purchase(purchase: Purchase): Completable {
        // The chain is lazy, so nothing runs until the Completable is subscribed. doOnSubscribe
        // sits upstream of subscribeOn, so its handler runs on the io scheduler before the call.
        // On success the result is mapped to a User for UserStatusUpdater. An error goes to
        // PurchaseErrorHandler and still reaches the subscriber. ignoreElement then drops the
        // User.
        return clientApi.purchase(purchase.data, purchase.signature, purchase.type)
            .map(UserMapper.INSTANCE)
            .doOnSuccess(UserStatusUpdater(purchase, this))
            .doOnError(PurchaseErrorHandler(purchase, this))
            .doOnSubscribe(PurchaseSubscribeHandler(purchase, this))
            .subscribeOn(appSchedulers.io())
            .ignoreElement()
    }
}
