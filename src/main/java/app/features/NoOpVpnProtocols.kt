/*
 * Offers no VPN protocols: the stream emits one empty list and then completes.
 */
package app.features

import app.product.VpnProtocol
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.just

class NoOpVpnProtocols : VpnProtocolRepository {
    override fun availableVpnProtocolsStream(): Observable<List<VpnProtocol>> =
        just(emptyList())
}
