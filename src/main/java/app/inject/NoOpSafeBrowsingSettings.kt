/*
 * Implements safe browsing settings with nothing stored: every status stream emits one false and
 * completes, and sync and reset do nothing.
 */
package app.inject

import app.prefs.SafeBrowsingSettings
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class NoOpSafeBrowsingSettings : SafeBrowsingSettings {

    override fun isSafeBrowsingEnabledStream(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun isSafeBrowsingPromoShownStream(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun isSafeBrowsingBannerShownStream(): Observable<Boolean> {
        return Observable.just(false)
    }

    /**
     * The requested value is ignored. The returned Completable finishes once the single-false
     * stream ends, so callers see success while the enabled stream still reports false.
     */
    override fun setSafeBrowsingEnabled(enabled: Boolean): Completable {
        return isSafeBrowsingEnabledStream().ignoreElements()
    }

    override fun syncSafeBrowsing() {}
    override fun resetSafeBrowsing() {}
}
