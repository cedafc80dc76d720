/*
 * Keeps both the safe browsing promo and the banner hidden. Each stream emits false once and
 * completes, so subscribers never receive true.
 */
package app.inject

import app.safebrowsing.SafeBrowsingBannerState
import io.reactivex.rxjava3.core.Observable

class NoOpSafeBrowsingPromoToggle : SafeBrowsingBannerState {

    override fun shouldShowSafeBrowsingPromoStream(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun shouldShowSafeBrowsingBannerStream(): Observable<Boolean> {
        return Observable.just(false)
    }
}
