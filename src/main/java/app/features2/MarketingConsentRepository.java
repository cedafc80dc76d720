/*
 * Contract that observes a Boolean pre-check for marketing consent and stores a new consent value,
 * each through an Rx type; Companion exposes the fallback.
 */
package app.features2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface MarketingConsentRepository {

    @NotNull
    MarketingConsentDefaults Companion = MarketingConsentDefaults.shared;

    @NotNull
    Observable<Boolean> observeMarketingConsentPreCheck();

    @NotNull
    Completable updateMarketingConsent(boolean z);
}
