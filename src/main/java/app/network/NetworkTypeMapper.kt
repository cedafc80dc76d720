/*
 * Maps any network record to the provider's current type, ignoring the record itself.
 */
package app.network

import app.features.NetworkType
import io.reactivex.rxjava3.functions.Function

internal class NetworkTypeMapper(private val provider: NetworkInfoProvider) : Function<NetworkInfo, NetworkType> {

    override fun apply(it: NetworkInfo): NetworkType {
        return provider.getNetworkType()
    }
}
