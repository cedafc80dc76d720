/*
 * Converts the provider's Flow of VpnProtocol lists into an RxJava Observable, so Rx callers see
 * the same updates.
 */
package app.di

import app.config.VpnProtocolsProvider
import app.features.VpnProtocolRepository
import app.product.VpnProtocol
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

/**
 * Adapts the flow of [VpnProtocolsProvider] to an Rx [VpnProtocolRepository].
 */
class AvailableVpnProtocolsRepositoryImpl(
    private val source: VpnProtocolsProvider
) : VpnProtocolRepository {

    /**
     * asObservable is cold: each subscriber starts its own collection of the flow, and disposing
     * the subscription cancels it.
     */
    override fun availableVpnProtocolsStream(): Observable<List<VpnProtocol>> =
        @Suppress("UNCHECKED_CAST") (source.availableVpnProtocolsStream() as Flow<List<VpnProtocol>>).asObservable()
}
