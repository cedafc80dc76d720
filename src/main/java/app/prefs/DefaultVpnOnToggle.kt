/*
 * Reports the VPN-on toggle as off: one false, then completion.
 */
package app.prefs

import io.reactivex.rxjava3.core.Observable

class DefaultVpnOnToggle : VpnToggleProvider {

    override fun observeVpnOnToggle(): Observable<Boolean> {
        return Observable.just(false)
    }
}
