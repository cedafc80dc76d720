package app.features2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * The empty MarketingConsentRepository (MarketingConsentDefaults.EMPTY, under the name the defaults
 * give it): the consent box starts unticked and a choice is not stored anywhere.
 */
class MarketingConsentUseCase : MarketingConsentRepository {
    override fun observeMarketingConsentPreCheck(): Observable<Boolean> = Observable.just(false)

    override fun updateMarketingConsent(z: Boolean): Completable = Completable.complete()
}
