/*
 * Appearance provider with fixed behaviour: getAppAppearance returns DARK and init has nothing to
 * do.
 */
package app.prefs

import io.reactivex.rxjava3.core.Observable

class AppAppearanceSource : AppearanceProvider {

    override fun getAppAppearance(): AppAppearance = AppAppearance.DARK

    /**
     * Emits the appAppearance property once, then completes.
     */
    override fun getAppAppearanceStream(): Observable<AppAppearance> = Observable.just(appAppearance)

    override fun init() {
    }
}
